/*
 * Gives the MVP library a fresh GetCommentsView$$State for each presenter instance, which queues
 * the calls made on its view.
 */
package cors.csert.comments.getcomments.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GetCommentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GetCommentsView$$State();
    }
}
