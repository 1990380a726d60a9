/*
 * Tells the MVP library how to give MainLikesActivity its presenter. getPresenterFields returns
 * one PresenterField: a LOCAL presenter with a null tag. providePresenter builds a new
 * MainLikesPresenter through createPresenter. bind casts both arguments and assigns the presenter
 * to the activity's mainLikesPresenter field. A new list and a new binder are built on each
 * getPresenterFields call.
 */
package cors.csert.likes.mainlikes.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class MainLikesActivity$$PresentersBinder extends PresenterBinder<MainLikesActivity> {

    public class MainLikesPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {

        public MainLikesPresenterBinder() {
            super("mMainLikesPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, MainLikesPresenter.class);
        }


        public MvpPresenter<?> createPresenter(MainLikesActivity target) {
            return new MainLikesPresenter();
        }

        public void injectPresenter(MainLikesActivity target, MvpPresenter presenter) {
            // Writes the package-private field directly, so this class has to stay in the
            // activity's package.
            target.mainLikesPresenter = (MainLikesPresenter) presenter;
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            injectPresenter((MainLikesActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((MainLikesActivity) target);
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MainLikesActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MainLikesActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new MainLikesPresenterBinder());
        return presenterBinders;
    }
}
