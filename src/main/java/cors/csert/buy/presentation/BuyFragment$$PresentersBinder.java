/*
 * Presenter binder for BuyFragment. It lists one presenter field, creates a new BuyPresenter for
 * it, and stores that presenter in the fragment's presenter field. PresenterType.LOCAL with a null
 * tag is passed as the field's settings.
 */
package cors.csert.buy.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment$$PresentersBinder extends PresenterBinder<BuyFragment> {

    public class PresenterProvider extends PresenterField<BuyFragment> {

        public PresenterProvider() {
            super("mBuyPresenter", PresenterType.LOCAL, null, BuyPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BuyFragment delegated) {
            // A new presenter is built here with no arguments; its repository comes through
            // BuyComponent injection.
            return new BuyPresenter();
        }

        @Override
        public void bind(BuyFragment delegated, MvpPresenter presenter) {
            // BuyFragment reads presenter from onCreate onward, so it depends on this bind having
            // run by then.
            delegated.presenter = (BuyPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<BuyFragment>> getPresenterFields() {
        List<PresenterField<BuyFragment>> presenterBinds = new ArrayList<>();
        presenterBinds.add(new PresenterProvider());
        return presenterBinds;
    }
}
