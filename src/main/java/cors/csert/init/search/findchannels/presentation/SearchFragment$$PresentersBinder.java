/*
 * Tells the MVP delegate which presenter SearchFragment needs and how to attach it.
 * getPresenterFields lists a single field, mSearchPresenter, of type LOCAL with no tag.
 * providePresenter builds a new SearchPresenter, and bind writes it into the fragment's
 * package-private field.
 */
package cors.csert.init.search.findchannels.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment$$PresentersBinder extends PresenterBinder<SearchFragment> {

    public class SearchPresenterBinder extends PresenterField<SearchFragment> {
        public SearchPresenterBinder() {
            super("mSearchPresenter", PresenterType.LOCAL, null, SearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment delegated) {
            return new SearchPresenter();
        }

        @Override
        public void bind(SearchFragment delegated, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns a
            // SearchPresenter.
            delegated.mSearchPresenter = (SearchPresenter) presenter;
        }
    }


    @Override
    public List<PresenterField<SearchFragment>> getPresenterFields() {
        List<PresenterField<SearchFragment>> presenters = new ArrayList<>();

        presenters.add(new SearchFragment$$PresentersBinder.SearchPresenterBinder());

        return presenters;
    }

}
