package cors.csert.likes.mainlikes.presentation;

/**
 * Implemented by MainLikesActivity. Its onPurchaseCompleted reloads the balance and selects tab
 * 0.
 */
public interface MainLikesInitializer {
    void onPurchaseCompleted();
}
