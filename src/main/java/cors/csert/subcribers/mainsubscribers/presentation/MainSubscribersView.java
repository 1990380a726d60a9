/*
 * Declares the one call the subscribers presenter can make on its view, showing a balance.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import com.arellomobile.mvp.MvpView;

public interface MainSubscribersView extends MvpView {

    void showBalance(double balance);
}
