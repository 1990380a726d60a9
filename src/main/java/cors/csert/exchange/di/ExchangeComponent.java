/*
 * Entry point that gives an ExchangePresenter its injected dependencies.
 */
package cors.csert.exchange.di;

import cors.csert.exchange.presentation.ExchangePresenter;

public interface ExchangeComponent {
    void inject(ExchangePresenter exchangePresenter);
}
