package cors.csert.likes.video.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment$$PresentersBinder extends PresenterBinder<VideoFragment> {

    public class PresenterProvider extends PresenterField<VideoFragment> {

        public PresenterProvider() {
            super("mVideoPresenter", PresenterType.LOCAL, null, VideoPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(VideoFragment delegated) {
            return new VideoPresenter();
        }

        @Override
        public void bind(VideoFragment delegated, MvpPresenter presenter) {
            delegated.presenter = (VideoPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<VideoFragment>> getPresenterFields() {
        List<PresenterField<VideoFragment>> presenterBinds = new ArrayList<>();
        presenterBinds.add(new PresenterProvider());
        return presenterBinds;
    }
}
