/*
 * Declares progress show and hide callbacks, plus errors given as text or a Throwable.
 */
package cors.csert.base;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showError(Throwable error);
}
