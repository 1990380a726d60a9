/*
 * Tells Moxy to create a CommentsMainView$$State as the view state for each CommentsMainPresenter.
 */
package cors.csert.comments.maincomments.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsMainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsMainView$$State();
    }
}
