package cors.csert.init.presentation;

import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one binder, for the field mPresenter.
 */
public class SearchActivity$$PresentersBinder extends g<SearchActivity> {
    @Override
    public List<com.arellomobile.mvp.a.a_2<SearchActivity>> a() {
        List<com.arellomobile.mvp.a.a_2<SearchActivity>> arrayList = new ArrayList<>();
        arrayList.add(new InitSearchPresenterBinder());
        return arrayList;
    }

    public class InitSearchPresenterBinder extends com.arellomobile.mvp.a.a_2 {
        public InitSearchPresenterBinder() {
            // The name "mPresenter" matches the field that bindPresenter writes.
            super("mPresenter", b_2.LOCAL, null, InitSearchPresenter.class);
        }

        @Override
        public d b(Object obj) {
            return createPresenter((SearchActivity) obj);
        }

        @Override
        public void a(Object obj, d dVar) {
            bindPresenter((SearchActivity) obj, dVar);
        }

        /**
         * Creates a new InitSearchPresenter on each call; the activity argument is not used.
         */
        public d<?> createPresenter(SearchActivity delegated) {
            return new InitSearchPresenter();
        }

        public void bindPresenter(SearchActivity target, d presenter) {
            // Any presenter that is not an InitSearchPresenter fails here with ClassCastException.
            target.mPresenter = (InitSearchPresenter) presenter;
        }
    }
}
