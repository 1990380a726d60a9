package cors.csert.comments.availablecomments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cors.csetr.R;

public class AvailableCommentsFragment_ViewBinding implements Unbinder {
  private AvailableCommentsFragment target;

  /**
   * Kept so that a() can remove the click listener. Otherwise that listener would still reference
   * target.
   */
  private View viewFacCancel;

  /**
   * source must contain facList and facCancel. Clicking facCancel calls target.onViewClicked().
   */
  public AvailableCommentsFragment_ViewBinding(final AvailableCommentsFragment target,
      View source) {
    this.target = target;

    View view;
    target.facList = b_2.a(source, R.id.facList, "field 'facList'", RecyclerView.class);
    view = b_2.a(source, R.id.facCancel, "field 'facCancel' and method 'onViewClicked'");
    target.facCancel = b_2.b(view, R.id.facCancel, "field 'facCancel'", ImageView.class);
    viewFacCancel = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void a() {
    AvailableCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facList = null;
    target.facCancel = null;

    viewFacCancel.setOnClickListener(null);
    viewFacCancel = null;
  }
}
