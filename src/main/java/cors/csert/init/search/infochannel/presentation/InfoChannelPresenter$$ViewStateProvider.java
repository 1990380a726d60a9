/*
 * Supplies the presenter's view state: each call returns a new InfoChannelView$$State that queues
 * and forwards view commands.
 */
package cors.csert.init.search.infochannel.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InfoChannelPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InfoChannelView$$State();
    }
}
