/*
 * Turns each LoginView call into a ViewCommand, hands it to the command queue, then makes the same
 * call on every attached view. beforeApply runs first in every method, so the command is queued
 * even when no view is attached. afterApply runs only when views were present. The strategy class
 * passed in each command's constructor decides which commands stay queued for views that attach
 * later.
 */
package cors.csert.login.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Each LoginView call becomes a command that is kept for views attached later.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void loginOk() {
        LoginOkCommand command = new LoginOkCommand();
        // This must run before the early return below, or a call made while no view is attached
        // would never reach the view that attaches next.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (LoginView view : mViews) {
            view.loginOk();
        }
        // Reached only after every attached view has received the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (LoginView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (LoginView view : mViews) {
            view.showError(throwable);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (LoginView view : mViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) return;
        for (LoginView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndStrategy, unlike the other commands, so every loginOk call stays queued and is
     * replayed in order.
     */
    public class LoginOkCommand extends ViewCommand<LoginView> {
        LoginOkCommand() {
            super("loginOk", AddToEndStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.loginOk();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // With AddToEndSingleStrategy only one command of this class is kept, so a newer
            // message error replaces an older one.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(throwable);
        }
    }

    /**
     * Showing and hiding progress are separate command classes, so one of each can stay queued,
     * and a later view replays both in the order they last happened.
     */
    public class ShowProgressCommand extends ViewCommand<LoginView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<LoginView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.hideProgress();
        }
    }
}
