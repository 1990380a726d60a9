package cors.csert.order.presentation;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter, a new OrderPresenter for each create call. The fragment's
 * presenter field is written from this class, so it must stay non-private in this package.
 */
public class OrderLikeDislikeFragment$$PresentersBinder extends g<OrderLikeDislikeFragment> {
    @Override
    public List<com.arellomobile.mvp.a.a_2<OrderLikeDislikeFragment>> a() {
        List<com.arellomobile.mvp.a.a_2<OrderLikeDislikeFragment>> presenters = new ArrayList<>();
        presenters.add(new OrderLikeDislikeFragment$$PresentersBinder.PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends com.arellomobile.mvp.a.a_2 {
        public PresenterProvider() {
            super("mOrderPresenter", com.arellomobile.mvp.a.b_2.LOCAL, null, OrderPresenter.class);
        }

        public d<?> createPresenter(OrderLikeDislikeFragment delegated) {
            return new OrderPresenter();
        }

        public void bindPresenter(OrderLikeDislikeFragment delegated, d presenter) {
            // The cast holds because the presenter comes from createPresenter above.
            delegated.presenter = (OrderPresenter)presenter;
        }

        @Override
        public void a(Object o, d presenter) {
            bindPresenter((OrderLikeDislikeFragment) o, presenter);
        }

        @Override
        public d b(Object o) {
            return createPresenter((OrderLikeDislikeFragment) o);
        }
    }
}
