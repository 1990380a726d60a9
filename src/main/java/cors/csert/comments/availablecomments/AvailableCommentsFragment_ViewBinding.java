/*
 * Connects an AvailableCommentsFragment to its views. facList and the facCancel image are found by
 * id in source, and a click on facCancel calls target.onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind may run once; it clears both
 * fields and detaches the listener, and a second call throws IllegalStateException.
 */
package cors.csert.comments.availablecomments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class AvailableCommentsFragment_ViewBinding implements Unbinder {
  private AvailableCommentsFragment target;

  /**
   * Kept so that unbind() can remove the click listener. Otherwise that listener would still reference
   * target.
   */
  private View viewFacCancel;

  public AvailableCommentsFragment_ViewBinding(final AvailableCommentsFragment target,
      View source) {
    this.target = target;

    View view;
    target.facList = Utils.findRequiredViewAsType(source, R.id.facList, "field 'facList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.facCancel, "field 'facCancel' and method 'onViewClicked'");
    // The view is fetched once untyped, so the same reference serves as the cast field and as the
    // view that holds the listener.
    target.facCancel = Utils.castView(view, R.id.facCancel, "field 'facCancel'", ImageView.class);
    viewFacCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AvailableCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facList = null;
    target.facCancel = null;

    viewFacCancel.setOnClickListener(null);
    viewFacCancel = null;
  }
}
