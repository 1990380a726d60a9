package cors.csert.subcribers.getsubscribers.presentation;

import cors.csert.subcribers.getsubscribers.data.ChannelUrlProvider;

public final class SubscribePresenterInjector {
    /**
     * Assigns the package-visible field directly. It must run before loadChannel.
     */
    public static void setInteractor(SubscribePresenter presenter, ChannelUrlProvider interactor) {
        presenter.interactor = interactor;
    }
}
