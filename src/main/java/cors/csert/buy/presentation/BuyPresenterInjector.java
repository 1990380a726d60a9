package cors.csert.buy.presentation;

import cors.csert.buy.repository.BuyRepository;

public final class BuyPresenterInjector {
    /**
     * Fills the package-private api field that buy and getPhotoUrl dereference.
     */
    public static void injectApi(BuyPresenter presenter, BuyRepository api) {
        presenter.api = api;
    }
}
