/*
 * Contract through which a BuyPresenter receives its injected dependencies.
 */
package cors.csert.buy.di;

import cors.csert.buy.presentation.BuyPresenter;

public interface BuyComponent {
    void inject(BuyPresenter buyPresenter);
}
