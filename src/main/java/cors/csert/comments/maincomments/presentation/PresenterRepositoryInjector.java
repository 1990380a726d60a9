/*
 * Assigns a CommentsRepository to a presenter's package-private repository field, replacing any
 * earlier value.
 */
package cors.csert.comments.maincomments.presentation;

import cors.csert.comments.maincomments.data.CommentsRepository;

public final class PresenterRepositoryInjector {
    public static void injectRepository(CommentsMainPresenter presenter, CommentsRepository repository){
        presenter.repository = repository;
    }
}
