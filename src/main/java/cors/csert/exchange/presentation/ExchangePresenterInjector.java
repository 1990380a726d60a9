package cors.csert.exchange.presentation;

import cors.csert.exchange.repository.ExchangeRepository;
import cors.csert.network.ApiService;
import cors.csert.subcribers.db.MySubscriptionsDataBase;

/**
 * Static setters for ExchangePresenter's package-visible fields. Each method sets exactly one
 * field, so a presenter needs all three calls to get every dependency.
 */
public final class ExchangePresenterInjector {
    public static void injectApi(ExchangePresenter exchangePresenter, ApiService apiService) {
        exchangePresenter.apiService = apiService;
    }

    public static void injectDatabase(ExchangePresenter exchangePresenter, MySubscriptionsDataBase mySubscriptionsDataBase) {
        exchangePresenter.database = mySubscriptionsDataBase;
    }

    public static void injectRepository(ExchangePresenter exchangePresenter, ExchangeRepository exchangeRepository) {
        exchangePresenter.repository = exchangeRepository;
    }
}
