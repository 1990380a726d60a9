/*
 * Assigns the repository to OrderPresenter's orderApi field, which every request reads.
 */
package cors.csert.order.presentation;

import cors.csert.order.data.OrderRepository;

public final class OrderPresenterInjector {
    public static void injectOrderApi(OrderPresenter target, OrderRepository arg) {
        target.orderApi = arg;
    }
}
