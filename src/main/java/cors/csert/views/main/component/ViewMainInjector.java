/*
 * Declares the single point that fills a ViewMainPresenter's injected fields.
 */
package cors.csert.views.main.component;

import cors.csert.views.main.presentation.ViewMainPresenter;

public interface ViewMainInjector {

    void inject(ViewMainPresenter aTarget);
}
