/*
 * Supplies the view-state object for BuyItemsPresenter; each getViewState call builds a new
 * BuyItemsView$$State.
 */
package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BuyItemsPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override public MvpViewState<? extends MvpView> getViewState()
	{
		return new BuyItemsView$$State();
	}
}
