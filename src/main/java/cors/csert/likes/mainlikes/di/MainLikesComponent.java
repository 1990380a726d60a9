/*
 * Lets the app inject MainLikesPresenter's repository. The presenter calls inject on itself in its
 * constructor.
 */
package cors.csert.likes.mainlikes.di;

import cors.csert.likes.mainlikes.presentation.MainLikesPresenter;

public interface MainLikesComponent {
    void inject(MainLikesPresenter presenter);
}
