/*
 * Tells Moxy how to create and attach SearchActivity's only presenter: a single PresenterField for
 * the mPresenter field, which builds a new InitSearchPresenter and assigns it to the activity.
 */
package cors.csert.init.presentation;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity$$PresentersBinder extends PresenterBinder<SearchActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SearchActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SearchActivity>> arrayList = new ArrayList<>();
        arrayList.add(new InitSearchPresenterBinder());
        return arrayList;
    }

    public class InitSearchPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {
        public InitSearchPresenterBinder() {
            // PresenterType.LOCAL ties the presenter to this activity's Moxy delegate instead of
            // sharing it globally.
            super("mPresenter", PresenterType.LOCAL, null, InitSearchPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object obj) {
            return createPresenter((SearchActivity) obj);
        }

        @Override
        public void bind(Object obj, MvpPresenter presenter) {
            bindPresenter((SearchActivity) obj, presenter);
        }

        /**
         * Ignores the activity; each call yields a fresh presenter whose constructor injects its
         * own dependencies.
         */
        public MvpPresenter<?> createPresenter(SearchActivity delegated) {
            return new InitSearchPresenter();
        }

        public void bindPresenter(SearchActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.mPresenter = (InitSearchPresenter) presenter;
        }
    }
}
