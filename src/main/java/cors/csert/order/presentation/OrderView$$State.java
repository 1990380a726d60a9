/*
 * Stands between OrderPresenter and its views. Each OrderView call is wrapped in a command object,
 * recorded in mViewCommands and forwarded to every view currently attached. Commands keep their
 * arguments, so the recorded queue can be applied again to a view that attaches later, for example
 * a recreated fragment. Which recorded commands survive depends on the strategy class each command
 * passes to its constructor.
 */
package cors.csert.order.presentation;

import cors.csert.order.model.OrderItem;

import java.util.List;

/**
 * Every method follows one pattern. The command goes to beforeApply first. Then, only if mViews
 * holds views, each view is called directly and the command goes to afterApply. With no views in
 * mViews, afterApply is never reached for that command.
 */
public class OrderView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<OrderView> implements OrderView {
    @Override
    public void removeOrderOk(int index) {
        // The command is built and recorded even when no views are attached, so a later view can
        // still receive it.
        RemoveOrderCommand command = new OrderView$$State.RemoveOrderCommand(index);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                // The call goes straight to the view; the command object is used for recording,
                // not for this delivery.
                view.removeOrderOk(index);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String message) {
        // Both showError overloads use the tag "showError" but separate command classes: this one
        // holds the message string and the other holds the Throwable.
        ShowErrorMessageCommand command = new OrderView$$State.ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                view.showError(message);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new OrderView$$State.ShowErrorCommand(throwable);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                view.showError(throwable);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showOrders(List<OrderItem> orders) {
        // The command stores the same list reference that was passed in, so a replay shows that
        // list object as it is at replay time.
        OrderView$$State.ShowOrdersCommand command = new OrderView$$State.ShowOrdersCommand(orders);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                view.showOrders(orders);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        // Carries no data; progress commands only record that the call happened.
        ShowProgressCommand command = new OrderView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                view.showProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new OrderView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (OrderView view : mViews) {
                view.hideProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Commands that take data store their argument. Their apply(OrderView) method repeats the call on
     * a given view with that stored value.
     */
    public class RemoveOrderCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        /**
         * Declared final, so the recorded index cannot change between recording and replay.
         */
        public final int index;

        RemoveOrderCommand(int index) {
            // removeOrderOk and showOrders are built with AddToEndStrategy, while the
            // progress and error commands use AddToEndSingleStrategy. Changing one of these
            // changes that command's handling in mViewCommands.
            super("removeOrderOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // With AddToEndStrategy every removal stays queued, so a later view replays each one
            // in call order. For example, the queue [showOrders(3 items), removeOrderOk(1)]
            // replays as: set three items, then remove the one at index 1.
            this.index = index;
        }

        @Override
        public void apply(OrderView viewState) {
            viewState.removeOrderOk(this.index);
        }
    }

    public class ShowOrdersCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final List<OrderItem> orders;

        ShowOrdersCommand(List<OrderItem> orders) {
            super("showOrders", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(OrderView viewState) {
            viewState.showOrders(this.orders);
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        HideProgressCommand() {
            // AddToEndSingleStrategy keeps only the latest command of this kind in the queue, so a
            // replay ends in the last progress state rather than repeating every toggle.
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderView viewState) {
            viewState.hideProgress();
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderView viewState) {
            viewState.showProgress();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OrderView viewState) {
            viewState.showError(this.throwable);
        }
    }

    public class ShowErrorMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<OrderView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderView viewState) {
            // Replays the String overload, so a replay keeps a server message apart from a thrown
            // error.
            viewState.showError(this.message);
        }
    }
}
