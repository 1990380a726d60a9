/*
 * One command, showBalance, implemented by MainLikesActivity and by MainLikesView$$State.
 */
package cors.csert.likes.mainlikes.presentation;

import com.arellomobile.mvp.MvpView;

public interface MainLikesView extends MvpView {

    void showBalance(double likes);

}
