/*
 * Single-method callback interface that hands an implementer a VideoPresenter.
 */
package cors.csert.likes.video.listener;

import cors.csert.likes.video.presentation.VideoPresenter;

public interface VideoPresenterListener {
    void attach(VideoPresenter presenter);
}
