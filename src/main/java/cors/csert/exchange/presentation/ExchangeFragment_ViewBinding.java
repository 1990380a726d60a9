/*
 * Connects ExchangeFragment's eight view fields to views of the inflated layout and sends exAction
 * clicks to onViewClicked; unbind nulls the fields and removes the click listener. Each
 * findRequired call throws IllegalStateException if its id is absent or the view has another
 * class, so the layout must contain all nine ids.
 */
package cors.csert.exchange.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  /**
   * exAction has no field in the fragment; this reference exists only so unbind can detach the
   * listener.
   */
  private View actionView;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    target.exEmpty = Utils.findRequiredViewAsType(source, R.id.exEmpty, "field 'exEmpty'", TextView.class);
    target.exItem = Utils.findRequiredViewAsType(source, R.id.exItem, "field 'exItem'", LinearLayout.class);
    target.exImage = Utils.findRequiredViewAsType(source, R.id.exImage, "field 'exImage'", ImageView.class);
    target.exUrl = Utils.findRequiredViewAsType(source, R.id.exUrl, "field 'exUrl'", TextView.class);
    target.exComment = Utils.findRequiredViewAsType(source, R.id.exComment, "field 'exComment'", TextView.class);
    target.exPrice = Utils.findRequiredViewAsType(source, R.id.exPrice, "field 'exPrice'", TextView.class);
    target.exLast = Utils.findRequiredViewAsType(source, R.id.exLast, "field 'exLast'", LinearLayout.class);
    // The description names only the method, since exAction is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.exAction, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // A second unbind throws, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.exEmpty = null;
    target.exItem = null;
    target.exImage = null;
    target.exUrl = null;
    target.exComment = null;
    target.exPrice = null;
    target.exLast = null;

    // Removing the listener drops its hold on the fragment through the captured target.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
