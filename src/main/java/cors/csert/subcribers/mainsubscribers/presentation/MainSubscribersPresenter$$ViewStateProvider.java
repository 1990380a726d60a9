/*
 * Gives MainSubscribersPresenter the view state behind getViewState, through which showBalance
 * reaches MainSubscribersActivity or waits for it to attach.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new MainSubscribersView$$State on every call.
 */
public class MainSubscribersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainSubscribersView$$State();
    }
}
