/*
 * Moxy reads getPresenterFields, then calls providePresenter on each entry to build a presenter
 * and bind to store it. The names passed to the constructors match MainSubscribersActivity's
 * package-visible fields presenter and subscribePresenter, which bind assigns directly.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the two presenter fields of MainSubscribersActivity: the balance and the user's channel.
 */
public class MainSubscribersActivity$$PresentersBinder extends PresenterBinder<MainSubscribersActivity> {
    @Override
    public List<PresenterField<MainSubscribersActivity>> getPresenterFields() {
        ArrayList<PresenterField<MainSubscribersActivity>> bindings = new ArrayList<PresenterField<MainSubscribersActivity>>();
        bindings.add(new MainSubscribersPresenterBinding());
        bindings.add(new SubscribePresenterBinding());
        return bindings;
    }

    public class MainSubscribersPresenterBinding extends PresenterField<MainSubscribersActivity> {
        public MainSubscribersPresenterBinding() {
            // LOCAL keeps this presenter tied to this activity instead of sharing it as a GLOBAL
            // one.
            super("presenter", PresenterType.LOCAL, null, MainSubscribersPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainSubscribersActivity target) {
            // Each call builds a new presenter, whose constructor injects its interactor through
            // App, so it is ready for loadBalance as soon as it is returned.
            return new MainSubscribersPresenter();
        }

        @Override
        public void bind(MainSubscribersActivity target, MvpPresenter presenter) {
            target.presenter = (MainSubscribersPresenter) presenter;
        }
    }

    public class SubscribePresenterBinding extends PresenterField<MainSubscribersActivity> {
        public SubscribePresenterBinding() {
            super("subscribePresenter", PresenterType.LOCAL, null, SubscribePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainSubscribersActivity target) {
            return new SubscribePresenter();
        }

        @Override
        public void bind(MainSubscribersActivity target, MvpPresenter presenter) {
            target.subscribePresenter = (SubscribePresenter) presenter;
        }
    }
}
