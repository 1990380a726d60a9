package cors.csert.likes.video.presentation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cors.csert.base.BaseFragment;
import cors.csert.base.OnItemClickListener;
import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.flags.ChannelIdEvent;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.ui.DialogManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own videos. For "likes" each row orders likes or dislikes through
 * BuyFragment; for "comments" each row orders comments through GetCommentsFragment.
 */
public class VideoFragment extends BaseFragment implements VideoView, OrderLikesListener {

    public static final String TAG = VideoFragment.class.getSimpleName();

    @BindView(R.id.fvList)
    RecyclerView mList;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    Unbinder unbinder;

    VideoPresenter presenter;

    private VideoAdapter videoAdapter;
    private MyCommentsAdapter commentsAdapter;

    public static VideoFragment newInstance(String type) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private String getType() {
        return getArguments() != null ? getArguments().getString("type") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if ("comments".equals(getType())) {
            commentsAdapter = new MyCommentsAdapter(new ArrayList<>(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position != RecyclerView.NO_POSITION && getActivity() instanceof CommentsMainActivity) {
                        ((CommentsMainActivity) getActivity()).showGetCommentsFragment(commentsAdapter.getItems().get(position));
                    }
                }
            });
            mList.setAdapter(commentsAdapter);
        } else {
            videoAdapter = new VideoAdapter(new ArrayList<>(), this);
            mList.setAdapter(videoAdapter);
        }
        presenter.loadVideos();
        return view;
    }

    @Override
    public void onClickOrderLikes(boolean like, int position) {
        if (position != RecyclerView.NO_POSITION && getActivity() instanceof MainLikesActivity) {
            ((MainLikesActivity) getActivity()).showBuyFragment(like, videoAdapter.getItems().get(position), getType());
        }
    }

    @Override
    public void showVideos(List<VideoItem> videos, String userImageUrl) {
        if (commentsAdapter != null) {
            commentsAdapter.addItems(videos, userImageUrl);
        } else {
            videoAdapter.addItems(videos, userImageUrl);
        }
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable throwable) {
        DialogManager.getInstance().showError(getActivity(), throwable);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * The channel id is stored: loads the list if nothing was loaded or is loading for want of it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChannelIdEvent(ChannelIdEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (mList.getAdapter().getItemCount() == 0 && progressBar.getVisibility() != View.VISIBLE) {
            presenter.loadVideos();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
