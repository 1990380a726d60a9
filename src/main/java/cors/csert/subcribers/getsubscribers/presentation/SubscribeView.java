package cors.csert.subcribers.getsubscribers.presentation;

import com.arellomobile.mvp.MvpView;

import cors.csert.subcribers.getsubscribers.model.ChannelInfo;

/**
 * View contract for the user's channel in the subscribers section.
 */
public interface SubscribeView extends MvpView {

    void showChannel(ChannelInfo channel);

    void showError(Throwable error);
}
