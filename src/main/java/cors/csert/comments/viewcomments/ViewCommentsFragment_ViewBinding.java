/*
 * Binds ViewCommentsFragment's fvcList and fvcOrder to views of the inflated layout and routes
 * fvcOrder clicks to onOrderClicked; unbind reverses all of it. Each findRequired call fails if
 * its id is absent or of another view type.
 */
package cors.csert.comments.viewcomments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class ViewCommentsFragment_ViewBinding implements Unbinder {
  private ViewCommentsFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewFvcOrder;

  public ViewCommentsFragment_ViewBinding(final ViewCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.fvcList = Utils.findRequiredViewAsType(source, R.id.fvcList, "field 'fvcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fvcOrder, "field 'fvcOrder' and method 'onOrderClicked'");
    target.fvcOrder = Utils.castView(view, R.id.fvcOrder, "field 'fvcOrder'", TextView.class);
    viewFvcOrder = view;
    // The debouncing listener ignores a rapid second tap, so onOrderClicked does not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewCommentsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fvcList = null;
    target.fvcOrder = null;

    viewFvcOrder.setOnClickListener(null);
    viewFvcOrder = null;
  }
}
