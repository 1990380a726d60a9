/*
 * Binds the price row holder. The constructor looks up five views in the inflated row by id and
 * assigns them to the holder's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or of another type, so the row layout must
 * keep these ids and widget classes.
 */
package cors.csert.buy.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class BuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyAdapter.ViewHolder target;

  public BuyAdapter$ViewHolder_ViewBinding(BuyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.ipoLikeCount, "field 'mLikeCount'", TextView.class);
    target.mLike = Utils.findRequiredViewAsType(source, R.id.ipoLike, "field 'mLike'", ImageView.class);
    target.mPriceLike = Utils.findRequiredViewAsType(source, R.id.ipoPriceLike, "field 'mPriceLike'", TextView.class);
    target.iconBuy = Utils.findRequiredViewAsType(source, R.id.iconBuy, "field 'iconBuy'", ImageView.class);
    target.equally = Utils.findRequiredViewAsType(source, R.id.equally, "field 'equally'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that even a partly finished unbind no longer holds the holder.
    this.target = null;

    target.mLikeCount = null;
    target.mLike = null;
    target.mPriceLike = null;
    target.iconBuy = null;
    target.equally = null;
  }
}
