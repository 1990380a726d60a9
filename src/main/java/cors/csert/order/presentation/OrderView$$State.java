package cors.csert.order.presentation;

import cors.csert.order.model.OrderItem;

import java.util.List;

/**
 * Every method follows one pattern. The command goes to a.a first. Then, only if b holds views,
 * each view is called directly and the command goes to a.b. With no views in b, a.b is never
 * reached for that command.
 */
public class OrderView$$State extends com.arellomobile.mvp.b.a_2<OrderView> implements OrderView {
    @Override
    public void removeOrderOk(int index) {
        RemoveOrderCommand command = new OrderView$$State.RemoveOrderCommand(index);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.removeOrderOk(index);
            }

            a.b(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new OrderView$$State.ShowErrorMessageCommand(message);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.showError(message);
            }

            a.b(command);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new OrderView$$State.ShowErrorCommand(throwable);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.showError(throwable);
            }

            a.b(command);
        }
    }

    @Override
    public void showOrders(List<OrderItem> orders) {
        OrderView$$State.ShowOrdersCommand command = new OrderView$$State.ShowOrdersCommand(orders);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.showOrders(orders);
            }

            a.b(command);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new OrderView$$State.ShowProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.showProgress();
            }

            a.b(command);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new OrderView$$State.HideProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (OrderView view : b) {
                view.hideProgress();
            }

            a.b(command);
        }
    }

    /**
     * Commands that take data store their argument. Their a(OrderView) method repeats the call on
     * a given view with that stored value.
     */
    public class RemoveOrderCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        public final int index;

        RemoveOrderCommand(int index) {
            // removeOrderOk and showOrders are built with b_2, while the progress and error
            // commands use a_2. Changing one of these changes that command's handling in a.
            super("removeOrderOk", com.arellomobile.mvp.b.a.b_2.class);
            this.index = index;
        }

        @Override
        public void a(OrderView viewState) {
            viewState.removeOrderOk(this.index);
        }
    }

    public class ShowOrdersCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        public final List<OrderItem> orders;

        /**
         * Keeps the list reference itself, not a copy.
         */
        ShowOrdersCommand(List<OrderItem> orders) {
            super("showOrders", com.arellomobile.mvp.b.a.b_2.class);
            this.orders = orders;
        }

        @Override
        public void a(OrderView viewState) {
            viewState.showOrders(this.orders);
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(OrderView viewState) {
            viewState.hideProgress();
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(OrderView viewState) {
            viewState.showProgress();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.throwable = throwable;
        }

        @Override
        public void a(OrderView viewState) {
            viewState.showError(this.throwable);
        }
    }

    public class ShowErrorMessageCommand extends com.arellomobile.mvp.b.b_2<OrderView> {
        public final String message;

        /**
         * Both error commands share the tag "showError" and differ only in their argument type.
         */
        ShowErrorMessageCommand(String message) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.message = message;
        }

        @Override
        public void a(OrderView viewState) {
            viewState.showError(this.message);
        }
    }
}
