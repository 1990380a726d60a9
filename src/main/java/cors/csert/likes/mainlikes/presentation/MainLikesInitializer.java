package cors.csert.likes.mainlikes.presentation;

/**
 * Implemented by MainLikesActivity. Its enableDrawerIndicator reloads the balance and selects tab
 * 0.
 */
public interface MainLikesInitializer {
    void enableDrawerIndicator();
}
