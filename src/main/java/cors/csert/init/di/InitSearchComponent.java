/*
 * Injects InitSearchPresenter's dependencies; the presenter calls this from its constructor.
 */
package cors.csert.init.di;

import cors.csert.init.presentation.InitSearchPresenter;

public interface InitSearchComponent {
    void inject(InitSearchPresenter presenter);
}
