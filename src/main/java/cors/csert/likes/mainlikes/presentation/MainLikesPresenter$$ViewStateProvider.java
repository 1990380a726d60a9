/*
 * Gives each MainLikesPresenter a fresh MainLikesView$$State, which keeps the showBalance command
 * so it can be applied to views attached later.
 */
package cors.csert.likes.mainlikes.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class MainLikesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new MainLikesView$$State();
    }
}
