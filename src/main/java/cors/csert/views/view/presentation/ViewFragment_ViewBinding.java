/*
 * Looks up progressBar by id when the fragment's view is inflated and nulls it in unbind;
 * unbinding twice throws IllegalStateException.
 */
package cors.csert.views.view.presentation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class ViewFragment_ViewBinding implements Unbinder {
  private ViewFragment target;

  public ViewFragment_ViewBinding(ViewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no progressBar or it is not a LinearLayout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
