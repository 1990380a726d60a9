/*
 * Contract for an injector that fills in the dependencies of a SearchPresenter.
 */
package cors.csert.init.search.findchannels.component;

import cors.csert.init.search.findchannels.presentation.SearchPresenter;

public interface PresenterInjector {
    void inject(SearchPresenter presenter);
}
