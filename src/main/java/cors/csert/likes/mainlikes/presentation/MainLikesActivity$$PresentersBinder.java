package cors.csert.likes.mainlikes.presentation;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one binder. It creates a new MainLikesPresenter and stores it in
 * MainLikesActivity.mainLikesPresenter, which onCreate reads right after ButterKnife.bind.
 */
public class MainLikesActivity$$PresentersBinder extends g<MainLikesActivity> {

    public class MainLikesPresenterBinder extends com.arellomobile.mvp.a.a_2 {

        public MainLikesPresenterBinder() {
            super("mMainLikesPresenter", com.arellomobile.mvp.a.b_2.LOCAL, null, MainLikesPresenter.class);
        }


        /**
         * target is ignored, and each call builds a fresh presenter.
         */
        public d<?> createPresenter(MainLikesActivity target) {
            return new MainLikesPresenter();
        }

        public void injectPresenter(MainLikesActivity target, d presenter) {
            target.mainLikesPresenter = (MainLikesPresenter) presenter;
        }

        @Override
        public void a(Object target, d presenter) {
            injectPresenter((MainLikesActivity) target, presenter);
        }

        @Override
        public d b(Object target) {
            return createPresenter((MainLikesActivity) target);
        }
    }

    @Override
    public List<com.arellomobile.mvp.a.a_2<MainLikesActivity>> a() {
        List<com.arellomobile.mvp.a.a_2<MainLikesActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new MainLikesPresenterBinder());
        return presenterBinders;
    }
}
