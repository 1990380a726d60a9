/*
 * Stands between SearchPresenter and the SearchView instances attached to it. Each view method
 * records a command in mViewCommands and then, if any views are attached, calls the same method on
 * each of them. Recorded commands let a view that attaches later be brought to the current state;
 * each command class stores the call's arguments and repeats the call in apply. The strategy given
 * to each command decides what the queue keeps: AddToEndSingle keeps only the latest command of
 * its kind, while AddToEnd keeps every call.
 */
package cors.csert.init.search.findchannels.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import cors.csert.init.search.findchannels.model.ChannelModel;

import java.util.List;

public class SearchView$$State extends MvpViewState<SearchView> implements SearchView {
    /**
     * Records showError(String); its tag "showError" is shared with ShowErrorCommand, but the two
     * are separate command classes.
     */
    public class ShowErrorMessageCommand extends ViewCommand<SearchView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SearchView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * With AddToEndStrategy every list shown stays queued, so a view that attaches late replays
     * each list in order and ends on the latest one.
     */
    public class ShowChannelsCommand extends ViewCommand<SearchView> {
        public final List<ChannelModel> channels;

        ShowChannelsCommand(List<ChannelModel> videos) {
            super("showChannelModels", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.channels = videos;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showChannelModels(channels);
        }
    }

    public class HideProgressCommand extends ViewCommand<SearchView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Both progress commands keep only their latest instance. After a finished load, the queue
     * holds showProgress, showChannelModels and hideProgress in that order, so replaying it to a
     * late view ends with the progress bar hidden.
     */
    public class ShowProgressCommand extends ViewCommand<SearchView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(showErrorMessageCommand);
        // With no view attached, beforeApply has already queued the command for later replay, and
        // the method returns without calling afterApply.
        if (mViews == null || mViews.isEmpty()) return;
        for (SearchView v : mViews) {
            v.showError(message);
        }

        mViewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (SearchView v : mViews) {
            v.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showChannelModels(List<ChannelModel> channels) {
        ShowChannelsCommand publicVideosCommand = new ShowChannelsCommand(channels);
        mViewCommands.beforeApply(publicVideosCommand);
        // A list delivered while no view is attached is still queued and shown on the next attach.
        if (mViews == null || mViews.isEmpty()) return;
        for (SearchView v : mViews) {
            v.showChannelModels(channels);
        }

        mViewCommands.afterApply(publicVideosCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (SearchView v : mViews) {
            v.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (SearchView v : mViews) {
            v.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }
}
