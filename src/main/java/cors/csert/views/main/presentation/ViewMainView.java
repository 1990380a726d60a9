/*
 * Adds nothing to BaseView; ViewMainView$$State implements its calls.
 */
package cors.csert.views.main.presentation;

import cors.csert.base.BaseView;

public interface ViewMainView extends BaseView {
}
