package cors.csert.subcribers.getsubscribers.di;

import cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter;

/**
 * SubscribePresenter calls this from its constructor, and this call sets its interactor.
 */
public interface SubscribeComponent {
    void inject(SubscribePresenter presenter);
}
