/*
 * Tells the Moxy delegate how to supply the fragment's OrderPresenter. It lists one presenter
 * field, creates a new OrderPresenter when one is needed, and has bind write that instance into
 * the fragment's presenter field.
 */
package cors.csert.order.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class OrderLikeDislikeFragment$$PresentersBinder extends PresenterBinder<OrderLikeDislikeFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<OrderLikeDislikeFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<OrderLikeDislikeFragment>> presenters = new ArrayList<>();
        // There is only one entry, since the fragment declares a single presenter field.
        presenters.add(new OrderLikeDislikeFragment$$PresentersBinder.PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterProvider() {
            // Uses LOCAL scope with a null tag. "mOrderPresenter" is passed as the field name as
            // it stands; the field that bind actually writes is presenter.
            super("mOrderPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, OrderPresenter.class);
        }

        public MvpPresenter<?> createPresenter(OrderLikeDislikeFragment delegated) {
            return new OrderPresenter();
        }

        public void bindPresenter(OrderLikeDislikeFragment delegated, MvpPresenter presenter) {
            // The cast relies on the presenter handed in being the OrderPresenter that
            // createPresenter built.
            delegated.presenter = (OrderPresenter)presenter;
        }

        @Override
        public void bind(Object o, MvpPresenter presenter) {
            bindPresenter((OrderLikeDislikeFragment) o, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object o) {
            return createPresenter((OrderLikeDislikeFragment) o);
        }
    }
}
