package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for BuyItemsFragment.
 */
public class BuyItemsFragment$$PresentersBinder extends g<BuyItemsFragment> {
    public BuyItemsFragment$$PresentersBinder() {
    }

    @Override
    public List<com.arellomobile.mvp.a.a_2<BuyItemsFragment>> a() {
        ArrayList binders = new ArrayList();
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends com.arellomobile.mvp.a.a_2 {
        public PresenterBinding() {
            // The binding is LOCAL with no tag class. Each createPresenter call builds a new
            // BuyItemsPresenter.
            super("mPresenter", b_2.LOCAL, (Class)null, BuyItemsPresenter.class);
        }

        public d<?> createPresenter(BuyItemsFragment fragment) {
            BuyItemsPresenter presenter = new BuyItemsPresenter();
            return presenter;
        }

        public void setPresenter(BuyItemsFragment fragment, d presenter) {
            fragment.presenter = (BuyItemsPresenter)presenter;
        }

        @Override
        public void a(Object target, d presenter) {
            // A target that is not a BuyItemsFragment throws ClassCastException.
            this.setPresenter((BuyItemsFragment)target, presenter);
        }

        @Override
        public d b(Object target) {
            return this.createPresenter((BuyItemsFragment)target);
        }
    }
}
