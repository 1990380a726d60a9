/*
 * Injection contract whose only method fills a BuyItemsPresenter's injected fields.
 */
package cors.csert.buyitems.di;

import cors.csert.buyitems.presentation.BuyItemsPresenter;

public interface BuyItemsComponent {
    void inject(BuyItemsPresenter presenter);
}
