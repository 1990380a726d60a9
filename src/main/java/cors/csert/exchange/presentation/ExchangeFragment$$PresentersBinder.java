/*
 * Tells the MVP library how to fill ExchangeFragment's presenter field: it lists one
 * PresenterField named "presenter" of LOCAL type that creates a new ExchangePresenter and assigns
 * it to the field. MoxyReflector registers an instance of this binder under
 * ExchangeFragment.class.
 */
package cors.csert.exchange.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFragment$$PresentersBinder extends PresenterBinder<ExchangeFragment> {

    public class PresenterProvider extends PresenterField<ExchangeFragment> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, ExchangePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeFragment delegated) {
            return new ExchangePresenter();
        }

        @Override
        public void bind(ExchangeFragment delegated, MvpPresenter presenter) {
            // The cast expects the ExchangePresenter that providePresenter creates for this field.
            delegated.presenter = (ExchangePresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<ExchangeFragment>> getPresenterFields() {
        List<PresenterField<ExchangeFragment>> presenterBinds = new ArrayList<>();
        presenterBinds.add(new PresenterProvider());
        return presenterBinds;
    }
}
