package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.f;
import com.arellomobile.mvp.j;

public class BuyItemsPresenter$$ViewStateProvider extends j
{
	/**
	 * Returns a new BuyItemsView$$State on every call; nothing is cached.
	 */
	@Override public a_2<? extends f> a()
	{
		return new BuyItemsView$$State();
	}
}
