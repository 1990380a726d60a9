/*
 * Writes the repository into the presenter's package-private field for the injection component.
 */
package cors.csert.comments.getcomments.presentation;

import cors.csert.comments.getcomments.repository.GetCommentsRepository;

public final class GetCommentsPresenterInjector {

    public static void setApi(GetCommentsPresenter presenter, GetCommentsRepository value) {
        presenter.api = value;
    }

}
