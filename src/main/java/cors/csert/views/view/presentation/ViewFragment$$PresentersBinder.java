/*
 * Declares one presenter field for ViewFragment: providePresenter builds a new ViewMainPresenter
 * and bind stores it in the fragment's package-visible presenter field.
 */
package cors.csert.views.view.presentation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import cors.csert.views.main.presentation.ViewMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class ViewFragment$$PresentersBinder extends PresenterBinder<ViewFragment> {

  /**
   * Binds the LOCAL ViewMainPresenter to the fragment's presenter field.
   */
  public class PresenterBinding extends PresenterField<ViewFragment> {
    public PresenterBinding() {
      // LOCAL keeps the presenter tied to this fragment rather than shared globally; the name
      // matches the field.
      super("presenter", PresenterType.LOCAL, null, ViewMainPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(ViewFragment delegated) {
      return new ViewMainPresenter();
    }

    @Override
    public void bind(ViewFragment delegated, MvpPresenter presenter) {
      delegated.presenter = (ViewMainPresenter) presenter;
    }
  }

  @Override
  public List<PresenterField<ViewFragment>> getPresenterFields() {
    // One entry, since the fragment has one @InjectPresenter field.
    List<PresenterField<ViewFragment>> binders = new ArrayList<>();
    binders.add(new PresenterBinding());
    return binders;
  }
}
