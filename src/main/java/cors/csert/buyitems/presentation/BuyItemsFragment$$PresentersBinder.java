/*
 * Moxy binder that declares the fragment's single presenter: PresenterBinding creates a new
 * BuyItemsPresenter with its no-argument constructor, and bind stores it in the fragment's
 * presenter field.
 */
package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BuyItemsFragment$$PresentersBinder extends PresenterBinder<BuyItemsFragment> {
    public BuyItemsFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<BuyItemsFragment>> getPresenterFields() {
        ArrayList binders = new ArrayList();
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The presenter is of LOCAL type with a null tag; the field name registered with the
            // library is mPresenter, while setPresenter writes the presenter field.
            super("mPresenter", PresenterType.LOCAL, (String)null, BuyItemsPresenter.class);
        }

        public MvpPresenter<?> createPresenter(BuyItemsFragment fragment) {
            BuyItemsPresenter presenter = new BuyItemsPresenter();
            return presenter;
        }

        public void setPresenter(BuyItemsFragment fragment, MvpPresenter presenter) {
            // The cast is unchecked, so the library must hand back a BuyItemsPresenter, as
            // createPresenter produces.
            fragment.presenter = (BuyItemsPresenter)presenter;
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            this.setPresenter((BuyItemsFragment)target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return this.createPresenter((BuyItemsFragment)target);
        }
    }
}
