/*
 * Dialog that lists the strings of the comment_list array resource in a vertical RecyclerView and
 * closes when facCancel is tapped. ButterKnife binds both views in onCreateView and the Unbinder
 * releases them in onDestroyView, so the view fields are usable only between those two calls.
 */
package cors.csert.comments.availablecomments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cors.csert.base.OnItemClickListener;
import cors.csetr.R;

import java.util.Arrays;

/**
 * Dialog listing the comments that can be ordered from the list; facCancel closes it.
 */
public class AvailableCommentsFragment extends DialogFragment {
    public static final String TAG = AvailableCommentsFragment.class.getSimpleName();

    @BindView(R.id.facList)
    RecyclerView facList;
    @BindView(R.id.facCancel)
    ImageView facCancel;

    /**
     * Kept from bind so onDestroyView can release the bound views; it is null until onCreateView
     * has run.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_available_comments, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The layout manager is set before the adapter because a RecyclerView without one lays out
        // no rows.
        facList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The rows are only shown; a tap does nothing.
        facList.setAdapter(new AvailableCommentAdapter(Arrays.asList(getResources().getStringArray(R.array.comment_list)), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        }));
        return view;
    }

    @OnClick(R.id.facCancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings clears the view fields, so the fragment keeps no views of the
        // destroyed layout.
        unbinder.unbind();
    }
}
