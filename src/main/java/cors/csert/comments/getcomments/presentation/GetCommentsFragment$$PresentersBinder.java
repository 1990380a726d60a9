/*
 * Tells the MVP library about the fragment's single presenter field. It is a LOCAL presenter
 * tagged "mPresenter", built through the no-argument constructor and then written into the
 * fragment's presenter field.
 */
package cors.csert.comments.getcomments.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GetCommentsFragment$$PresentersBinder extends PresenterBinder<GetCommentsFragment> {

  /**
   * Bind presenters of GetCommentsFragment to fields annotated {@link InjectPresenter}.
   */
  public class PresenterBinding extends PresenterField<GetCommentsFragment> {
    public PresenterBinding() {
      super("mPresenter", PresenterType.LOCAL, null, GetCommentsPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(GetCommentsFragment delegated) {
      return new GetCommentsPresenter();
    }

    @Override
    public void bind(GetCommentsFragment delegated, MvpPresenter presenter) {
      // The cast holds because providePresenter above only ever returns a GetCommentsPresenter.
      delegated.presenter = (GetCommentsPresenter) presenter;
    }
  }

  @Override
  public List<PresenterField<GetCommentsFragment>> getPresenterFields() {
    List<PresenterField<GetCommentsFragment>> binders = new ArrayList<>();
    // One binding per annotated presenter field; the fragment has exactly one.
    binders.add(new PresenterBinding());
    return binders;
  }
}
