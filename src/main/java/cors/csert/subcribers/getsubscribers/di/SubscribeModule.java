package cors.csert.subcribers.getsubscribers.di;

/**
 * Holds nothing. SubscribePresenter only passes a new instance to App.provideSubscribeComponent.
 */
public class SubscribeModule {
}
