package cors.csert.likes.video.presentation;

/**
 * Receives the like (true) or dislike (false) tap of a VideoAdapter row and the row's position.
 */
public interface OrderLikesListener {
    void onClickOrderLikes(boolean like, int position);
}
