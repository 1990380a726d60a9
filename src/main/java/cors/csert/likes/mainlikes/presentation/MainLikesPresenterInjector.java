/*
 * Sets MainLikesPresenter's package-private repository field. It has to share the presenter's
 * package to reach that field.
 */
package cors.csert.likes.mainlikes.presentation;

import cors.csert.likes.mainlikes.data.MainLikesRepository;

public final class MainLikesPresenterInjector {

    public static void injectRepository(MainLikesPresenter target,
            MainLikesRepository repository) {
        target.repository = repository;
    }
}
