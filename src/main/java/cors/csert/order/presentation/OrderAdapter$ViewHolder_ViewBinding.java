/*
 * Looks up the ten views of an order row by id and stores them on an OrderAdapter.ViewHolder, then
 * clears them on unbind. findRequiredViewAsType throws when an id is missing from the row view or
 * the view has another class, so item_order must contain all ten ids with matching widget types.
 * unbind takes the holder out of target before nulling its fields, so a second call throws.
 */
package cors.csert.order.presentation;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // ioIcon receives the order photo that OrderAdapter loads through GlideHelper.
    target.ioIcon = Utils.findRequiredViewAsType(source, R.id.ioIcon, "field 'ioIcon'", ImageView.class);
    target.ioLikeCountIcon = Utils.findRequiredViewAsType(source, R.id.ioLikeCountIcon, "field 'ioLikeCountIcon'", ImageView.class);
    target.ioLikeCountText = Utils.findRequiredViewAsType(source, R.id.ioLikeCountText, "field 'ioLikeCountText'", TextView.class);
    target.ioFrameIcon = Utils.findRequiredViewAsType(source, R.id.ioFrameIcon, "field 'ioFrameIcon'", FrameLayout.class);
    target.ioCancel = Utils.findRequiredViewAsType(source, R.id.ioCancel, "field 'ioCancel'", ImageView.class);
    // The progress bar and the text below show the cnt/likes pair that OrderAdapter fills in.
    target.ioProgressBar = Utils.findRequiredViewAsType(source, R.id.ioProgressBar, "field 'ioProgressBar'", ProgressBar.class);
    target.ioProgressText = Utils.findRequiredViewAsType(source, R.id.ioProgressText, "field 'ioProgressText'", TextView.class);
    target.ioProgressLayout = Utils.findRequiredViewAsType(source, R.id.ioProgressLayout, "field 'ioProgressLayout'", LinearLayout.class);
    target.ioPlayIcon = Utils.findRequiredViewAsType(source, R.id.ioPlayIcon, "field 'ioPlayIcon'", ImageView.class);
    // itemOrder is the row root whose background OrderAdapter sets, grey or transparent, from the
    // item's progress.
    target.itemOrder = Utils.findRequiredViewAsType(source, R.id.itemOrder, "field 'itemOrder'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ioIcon = null;
    target.ioLikeCountIcon = null;
    target.ioLikeCountText = null;
    target.ioFrameIcon = null;
    target.ioCancel = null;
    target.ioProgressBar = null;
    target.ioProgressText = null;
    target.ioProgressLayout = null;
    target.ioPlayIcon = null;
    target.itemOrder = null;
  }
}
