package cors.csert.likes.video.presentation;

import cors.csert.likes.video.model.VideoItem;

import java.util.List;

/**
 * Each call goes to beforeApply, then to every view in mViews, then to afterApply when mViews has
 * views.
 */
public class VideoView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<VideoView> implements VideoView {
    @Override
    public void showVideos(List<VideoItem> videos, String userImageUrl) {
        ShowVideosCommand command = new ShowVideosCommand(videos, userImageUrl);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (VideoView view : mViews) {
                view.showVideos(videos, userImageUrl);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (VideoView view : mViews) {
                view.showError(message);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (VideoView view : mViews) {
                view.showError(throwable);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (VideoView view : mViews) {
                view.showProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (VideoView view : mViews) {
                view.hideProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowVideosCommand extends com.arellomobile.mvp.viewstate.ViewCommand<VideoView> {
        public final List<VideoItem> videos;
        public final String userImageUrl;

        ShowVideosCommand(List<VideoItem> videos, String userImageUrl) {
            // Runs once: the adapters append, so a replay on re-attach would list the videos twice.
            super("showVideos", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.videos = videos;
            this.userImageUrl = userImageUrl;
        }

        @Override
        public void apply(VideoView viewState) {
            viewState.showVideos(this.videos, this.userImageUrl);
        }
    }

    public class ShowErrorMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<VideoView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VideoView viewState) {
            viewState.showError(this.message);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<VideoView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(VideoView viewState) {
            viewState.showError(this.throwable);
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<VideoView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VideoView viewState) {
            viewState.showProgress();
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<VideoView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VideoView viewState) {
            viewState.hideProgress();
        }
    }
}
