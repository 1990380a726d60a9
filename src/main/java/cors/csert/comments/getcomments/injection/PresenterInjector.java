/*
 * Single-method interface that receives a GetCommentsPresenter to bind.
 */
package cors.csert.comments.getcomments.injection;

import cors.csert.comments.getcomments.presentation.GetCommentsPresenter;

public interface PresenterInjector {
    void bindPresenter(GetCommentsPresenter presenter);
}
