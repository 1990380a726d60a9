/*
 * Stands between the presenter and its views: each InfoChannelView call is recorded as a command
 * in mViewCommands and forwarded to every currently attached view. beforeApply queues the command
 * under its strategy before delivery. afterApply runs only when at least one view received the
 * command, so with no view attached the command simply waits in the queue. The nested command
 * classes carry each call's arguments so the call can be repeated later through apply.
 */
package cors.csert.init.search.infochannel.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import cors.csert.init.search.infochannel.model.ChannelInfo;

import java.util.Iterator;

public class InfoChannelView$$State extends MvpViewState<InfoChannelView> implements InfoChannelView {

    @Override
    public void showInfoChannel(ChannelInfo channelInfo) {
        ShowInfoChannelCommand command = new ShowInfoChannelCommand(channelInfo);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            // Attached views are called directly with the argument rather than through
            // command.apply, which serves later replays.
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                InfoChannelView view = (InfoChannelView)iterator.next();
                view.showInfoChannel(channelInfo);
            }

            // afterApply lets the strategy adjust the queue once the command has been delivered.
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showError(String message) {
        InfoChannelView$$State.ShowErrorMessageCommand command = new InfoChannelView$$State.ShowErrorMessageCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                InfoChannelView view = (InfoChannelView)iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showError(Throwable throwable) {
        InfoChannelView$$State.ShowErrorThrowableCommand command = new InfoChannelView$$State.ShowErrorThrowableCommand(throwable);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                InfoChannelView view = (InfoChannelView)iterator.next();
                view.showError(throwable);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showProgress() {
        InfoChannelView$$State.ShowProgressCommand command = new InfoChannelView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                InfoChannelView view = (InfoChannelView)iterator.next();
                view.showProgress();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void hideProgress() {
        InfoChannelView$$State.HideProgressCommand command = new InfoChannelView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                InfoChannelView view = (InfoChannelView)iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public class ShowErrorMessageCommand extends ViewCommand<InfoChannelView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Both showError commands share the tag showError and use AddToEndSingleStrategy,
            // which keeps only the newest queued command of the same class, so a later error of
            // one kind replaces an earlier one of that kind.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InfoChannelView view) {
            view.showError(this.message);
        }
    }

    public class ShowErrorThrowableCommand extends ViewCommand<InfoChannelView> {
        public final Throwable throwable;

        ShowErrorThrowableCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(InfoChannelView view) {
            view.showError(this.throwable);
        }
    }

    public class HideProgressCommand extends ViewCommand<InfoChannelView> {
        HideProgressCommand() {
            // Showing and hiding progress are separate single-strategy commands, so the queue can
            // hold one of each at the same time.
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InfoChannelView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<InfoChannelView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InfoChannelView view) {
            view.showProgress();
        }
    }

    public class ShowInfoChannelCommand extends ViewCommand<InfoChannelView> {
        public final ChannelInfo channelInfo;

        ShowInfoChannelCommand(ChannelInfo channelInfo) {
            // AddToEndStrategy appends every showInfoChannel command without removing older ones,
            // so each loaded result stays queued and is applied again, in order, when a view
            // attaches.
            super("showInfoChannel", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The ChannelInfo reference itself is stored, so a replay shows that object's fields
            // as they are at replay time.
            this.channelInfo = channelInfo;
        }

        @Override
        public void apply(InfoChannelView view) {
            view.showInfoChannel(this.channelInfo);
        }
    }
}
