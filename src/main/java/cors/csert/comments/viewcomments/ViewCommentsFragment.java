/*
 * Dialog showing the comment strings handed in by newInstance; tapping a row opens PopupManager's
 * replace popup for that position, and the popup reports the new text back through
 * onCommentEdited. The text is written into the adapter's list in place and only that row is
 * redrawn. Tapping fvcOrder dismisses the dialog and then asks the listener to request the
 * comments.
 */
package cors.csert.comments.viewcomments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cors.csert.base.OnItemClickListener;
import cors.csert.comments.availablecomments.AvailableCommentAdapter;
import cors.csert.comments.maincomments.presentation.CommentsMainListener;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.List;

/**
 * Dialog with the fetched comments. A tapped comment is edited in the replace popup; confirming
 * orders the list through the listener.
 */
public class ViewCommentsFragment extends DialogFragment implements CommentEditListener {
    public static final String TAG = ViewCommentsFragment.class.getSimpleName();

    @BindView(R.id.fvcList)
    RecyclerView fvcList;
    @BindView(R.id.fvcOrder)
    TextView fvcOrder;

    Unbinder unbinder;

    private List<String> comments;
    private CommentsMainListener listener;
    private AvailableCommentAdapter adapter;

    /**
     * The list is kept by reference, so an edit reaches the presenter's list that is ordered.
     */
    public static ViewCommentsFragment newInstance(List<String> comments, CommentsMainListener listener) {
        ViewCommentsFragment fragment = new ViewCommentsFragment();
        fragment.comments = comments;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_comments, container, false);
        unbinder = ButterKnife.bind(this, view);

        fvcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AvailableCommentAdapter(comments, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ViewCommentsFragment.this is passed as the CommentEditListener, so the popup's
                // result comes back to onCommentEdited with the same position.
                PopupManager.getInstance().showReplacePopup(getActivity(), fvcList, ViewCommentsFragment.this, position);
            }
        });
        fvcList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCommentEdited(String comment, int position) {
        // Replaces the entry in place; position must be a valid index of the list, or set throws
        // IndexOutOfBoundsException.
        adapter.getItems().set(position, comment);
        // Only that row is rebound, since the list size does not change.
        adapter.notifyItemChanged(position);
        // The popup closes only after the list and the row are updated.
        PopupManager.getInstance().dismiss();
    }

    @OnClick(R.id.fvcOrder)
    public void onOrderClicked() {
        // Dismissed first, then the listener runs; with a null listener the tap only closes the
        // dialog.
        dismiss();
        if (listener != null) {
            listener.requestComments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears fvcList and fvcOrder and detaches the fvcOrder click handler; a second call
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
