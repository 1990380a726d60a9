/*
 * Adds initAppOk to BaseView; SearchActivity treats result 1 differently from the rest.
 */
package cors.csert.init.presentation;

import cors.csert.base.BaseView;

public interface InitSearchView extends BaseView {

    void initAppOk(int initResult);
}
