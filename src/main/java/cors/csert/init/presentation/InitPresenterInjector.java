/*
 * Assigns a search data source to a presenter's initApi field, so the dependency can be set from
 * outside the presenter.
 */
package cors.csert.init.presentation;

import cors.csert.init.repository.InitSearchDataSource;

/**
 * Внедрение источника данных поиска в презентер
 */
public final class InitPresenterInjector {

    public static void injectModule(InitSearchPresenter presenter, InitSearchDataSource initApi) {
        presenter.initApi = initApi;
    }

}
