/*
 * Sets the package-private interactor field of a MainSubscribersPresenter directly, linking the
 * presenter and interactor the caller passes in.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import cors.csert.subcribers.mainsubscribers.interactor.MainSubscribersInteractor;

public final class MainSubscribersPresenterInjector {

    @SuppressWarnings("CyclicClassDependency")
    public static void injectInteractor(
            MainSubscribersPresenter anInstance,
            MainSubscribersInteractor anInteractor) {
        anInstance.interactor = anInteractor;
    }
}
