/*
 * Contract the presenter uses to display a fetched numeric balance.
 */
package cors.csert.comments.maincomments.presentation;

import com.arellomobile.mvp.MvpView;

public interface CommentsMainView extends MvpView {

    void showBalance(double balance);
}
