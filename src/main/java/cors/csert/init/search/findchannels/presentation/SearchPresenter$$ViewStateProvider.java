/*
 * Supplies SearchPresenter with a new SearchView$$State, the object through which getViewState()
 * forwards and replays view commands.
 */
package cors.csert.init.search.findchannels.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchView$$State();
    }
}
