/*
 * Assigns a ViewMainModule to a presenter's package-private module field, so it must stay in the
 * presenter's package to reach that field.
 */
package cors.csert.views.main.presentation;

import cors.csert.views.main.module.ViewMainModule;

public final class ViewMainPresenterInjector {

    @SuppressWarnings("CyclicClassDependency")
    public static void injectModule(
            ViewMainPresenter anInstance,
            ViewMainModule aModule) {
        anInstance.module = aModule;
    }
}
