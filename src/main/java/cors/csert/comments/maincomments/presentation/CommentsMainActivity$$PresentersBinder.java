/*
 * Moxy binding for CommentsMainActivity: declares one LOCAL presenter field, creates a
 * CommentsMainPresenter for it and assigns it to the activity's package-private presenter field.
 */
package cors.csert.comments.maincomments.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CommentsMainActivity$$PresentersBinder extends PresenterBinder<CommentsMainActivity> {
    @Override
    public List<PresenterField<CommentsMainActivity>> getPresenterFields() {
        ArrayList<PresenterField<CommentsMainActivity>> bindings = new ArrayList<PresenterField<CommentsMainActivity>>();
        bindings.add(new CommentsMainPresenterBinding());
        return bindings;
    }

    public class CommentsMainPresenterBinding extends PresenterField<CommentsMainActivity> {
        public CommentsMainPresenterBinding() {
            super("mMainPresenter", PresenterType.LOCAL, null, CommentsMainPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(CommentsMainActivity target) {
            // Each call builds a fresh presenter, and its constructor injects its repository.
            return new CommentsMainPresenter();
        }

        @Override
        public void bind(CommentsMainActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes back the presenter created by providePresenter.
            target.presenter = (CommentsMainPresenter) presenter;
        }
    }
}
