package cors.csert.likes.video.presentation;

import io.reactivex.observers.DisposableSingleObserver;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.likes.video.factory.VideoUseCase;
import cors.csert.likes.video.listener.VideoModule;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.network.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the videos of the signed-in user's channel from the mobile service.
 */
public class VideoPresenter extends BasePresenter<VideoView> {

    VideoUseCase useCase;

    ApiService apiService;

    public VideoPresenter() {
        App.getInstance().provideVideoComponent(new VideoModule()).attach(this);
    }

    public void loadVideos() {
        // Before SubscriptionService stores the channel id there is nothing to ask for: its
        // ChannelIdEvent has VideoFragment call this again.
        if (useCase.getChannelId() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("method", "videos.get");
        params.put("channel_id", useCase.getChannelId());
        if (getViewState() != null) {
            getViewState().showProgress();
        }
        addDisposable(useCase.fetchVideos(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<VideoItem>>() {
                    @Override
                    public void onSuccess(List<VideoItem> videos) {
                        if (getViewState() != null) {
                            getViewState().hideProgress();
                            getViewState().showVideos(videos, useCase.getPhotoUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewState() != null) {
                            getViewState().showError(e);
                            getViewState().hideProgress();
                        }
                    }
                }));
    }
}
