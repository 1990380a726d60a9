/*
 * Order-list callbacks the presenter drives; progress and error display come from BaseView.
 */
package cors.csert.order.presentation;

import cors.csert.base.BaseView;
import cors.csert.order.model.OrderItem;

import java.util.List;

public interface OrderView extends BaseView {

    void removeOrderOk(int index);

    void showOrders(List<OrderItem> orders);

}
