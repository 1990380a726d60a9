/*
 * Tells the Moxy framework how to create and attach the fragment's presenter. The framework reads
 * the single field entry from getPresenterFields and calls providePresenter to build a fresh
 * InfoChannelPresenter. It then calls bind to store that presenter in the fragment's presenter
 * field, so the fragment can use it from onCreate on.
 */
package cors.csert.init.search.infochannel.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InfoChannelFragment$$PresentersBinder extends PresenterBinder<InfoChannelFragment> {
    @Override
    public List<PresenterField<InfoChannelFragment>> getPresenterFields() {
        List<PresenterField<InfoChannelFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterFieldBinder());
        return presenterBinders;
    }

    public class PresenterFieldBinder extends PresenterField {
        public PresenterFieldBinder() {
            super("mPresenter", PresenterType.LOCAL, null, InfoChannelPresenter.class);
        }

        public MvpPresenter<?> createPresenter(InfoChannelFragment delegated) {
            return new InfoChannelPresenter();
        }

        public void setPresenter(InfoChannelFragment delegated, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns an InfoChannelPresenter;
            // in the shown code this is the only place the fragment's presenter field is assigned.
            delegated.presenter = (InfoChannelPresenter)presenter;
        }

        @Override
        public void bind(Object delegated, MvpPresenter presenter) {
            this.setPresenter((InfoChannelFragment)delegated, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            return this.createPresenter((InfoChannelFragment)delegated);
        }
    }
}
