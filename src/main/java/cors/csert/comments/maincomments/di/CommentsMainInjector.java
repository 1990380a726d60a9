/*
 * Injection entry point that fills the dependencies of a CommentsMainPresenter.
 */
package cors.csert.comments.maincomments.di;

import cors.csert.comments.maincomments.presentation.CommentsMainPresenter;

public interface CommentsMainInjector {
    void inject(CommentsMainPresenter presenter);
}
