/*
 * Presents ViewMainView. Its constructor asks App for a component built from a new
 * ViewMainComponent and injects itself, so module is filled by that inject call during
 * construction.
 */
package cors.csert.views.main.presentation;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.views.main.component.ViewMainComponent;
import cors.csert.views.main.module.ViewMainModule;

@InjectViewState
public class ViewMainPresenter extends BasePresenter<ViewMainView> {

    @Inject
    ViewMainModule module;

    public ViewMainPresenter() {
        App.getInstance().provideViewMainComponent(new ViewMainComponent()).inject(this);
    }
}
