package cors.csert.likes.mainlikes.di;

/**
 * Holds nothing. MainLikesPresenter only passes a new instance to provideMainLikesComponent.
 */
public class MainLikesModule {
}
