/*
 * Sets a SearchPresenter's package-private searchModule field from outside the presenter.
 */
package cors.csert.init.search.findchannels.presentation;

import cors.csert.init.search.findchannels.module.SearchModule;

public final class SearchPresenterInjector {

    public static void injectModule(SearchPresenter presenter, SearchModule searchModule) {
        presenter.searchModule = searchModule;
    }
}
