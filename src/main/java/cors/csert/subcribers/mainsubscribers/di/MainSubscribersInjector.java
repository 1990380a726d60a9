package cors.csert.subcribers.mainsubscribers.di;

import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersPresenter;

/**
 * Injection entry point for MainSubscribersPresenter, whose interactor must be set before
 * loadBalance runs.
 */
public interface MainSubscribersInjector {
    void inject(MainSubscribersPresenter presenter);
}
