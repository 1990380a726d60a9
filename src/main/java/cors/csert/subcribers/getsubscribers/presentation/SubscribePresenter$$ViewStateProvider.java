/*
 * Supplies the MVP library with the view state that SubscribePresenter's getViewState calls go
 * through before they reach SubscribeView.
 */
package cors.csert.subcribers.getsubscribers.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new SubscribeView$$State on every call.
 */
public class SubscribePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SubscribeView$$State();
    }
}
