/*
 * Records each SubscribeView call as a command in mViewCommands and relays it to the attached
 * views, so Moxy can replay the recorded commands to a view that attaches later.
 */
package cors.csert.subcribers.getsubscribers.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import cors.csert.subcribers.getsubscribers.model.ChannelInfo;

/**
 * Each method passes its command to beforeApply, forwards the call to every view in mViews, then
 * passes the command to afterApply.
 */
public class SubscribeView$$State extends MvpViewState<SubscribeView> implements SubscribeView {

    @Override
    public void showChannel(ChannelInfo channel) {
        ShowChannelCommand command = new ShowChannelCommand(channel);
        // The command is recorded before the empty check, so a call made while no view is attached
        // is still kept for replay; afterApply is reached only when at least one view received the
        // call.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SubscribeView view : mViews) {
            view.showChannel(channel);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SubscribeView view : mViews) {
            view.showError(error);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowChannelCommand extends ViewCommand<SubscribeView> {
        public final ChannelInfo channel;

        ShowChannelCommand(ChannelInfo channel) {
            // AddToEndStrategy appends every showChannel command, so a view attaching later
            // replays each channel shown, in order.
            super("showChannel", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.channel = channel;
        }

        @Override
        public void apply(SubscribeView view) {
            view.showChannel(channel);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SubscribeView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // AddToEndSingleStrategy drops earlier showError commands before appending, so only
            // the latest error is replayed.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SubscribeView view) {
            view.showError(error);
        }
    }
}
