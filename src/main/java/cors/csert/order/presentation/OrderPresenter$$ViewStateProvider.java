/*
 * Supplies OrderPresenter's view state, a new OrderView$$State through which the presenter's view
 * calls pass.
 */
package cors.csert.order.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class OrderPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new OrderView$$State();
    }
}
