/*
 * Declares a single method that supplies dependencies to an OrderPresenter.
 */
package cors.csert.order.inject;

import cors.csert.order.presentation.OrderPresenter;

public interface OrderInjector {

    void inject (OrderPresenter presenter);
}
