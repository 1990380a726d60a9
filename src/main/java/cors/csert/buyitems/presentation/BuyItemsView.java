/*
 * Adds buyOk to BaseView; the presenter calls it when the purchase request succeeds.
 */
package cors.csert.buyitems.presentation;

import cors.csert.base.BaseView;

public interface BuyItemsView extends BaseView {

    void buyOk();
}
