/*
 * Gives Moxy a new ViewMainView$$State each time getViewState is called, to serve as the view
 * state of the presenter marked with InjectViewState.
 */
package cors.csert.views.main.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ViewMainPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ViewMainView$$State();
    }
}
