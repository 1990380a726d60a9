/*
 * Lets Moxy fill LoginActivity.mPresenter: getPresenterFields lists one field description, whose
 * providePresenter makes a LoginPresenter and whose bind writes it into the activity.
 */
package cors.csert.login.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    public class LoginPresenterBinder extends PresenterField<LoginActivity> {
        public LoginPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity delegated) {
            // Each call builds a new presenter, and its constructor pulls in the repository
            // through App's login component.
            return new LoginPresenter();
        }

        @Override
        public void bind(LoginActivity delegated, MvpPresenter presenter) {
            // The cast holds because providePresenter only makes LoginPresenter. The field is
            // package-visible, so this class can write it.
            delegated.mPresenter = (LoginPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> presenters = new ArrayList<>();
        presenters.add(new LoginPresenterBinder());
        return presenters;
    }
}
