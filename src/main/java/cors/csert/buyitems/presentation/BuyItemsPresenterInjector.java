/*
 * Assigns the api field of a BuyItemsPresenter from outside, through same-package access.
 */
package cors.csert.buyitems.presentation;

import cors.csert.buyitems.api.BuyItemsApi;

public final class BuyItemsPresenterInjector {

    public static void injectApi(BuyItemsPresenter presenter, BuyItemsApi api) {
        presenter.api = api;
    }
}
