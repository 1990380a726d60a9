/*
 * Binds BuyFragment's views. The constructor finds fourteen required views in the inflated layout
 * and assigns them to the fragment's fields. It then sets a debounced click listener on the 2000
 * button that calls onViewClicked. unbind reverses this: it clears the target, sets every field to
 * null and detaches the listener. BuyFragment calls unbind in onDestroyView, and its WebView
 * callback relies on those null fields to tell that the view is gone.
 */
package cors.csert.buy.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment has no field for this
   * button.
   */
  private View buyTwoThousandView;

  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another class, so
    // layout and fields must stay in step.
    target.mList = Utils.findRequiredViewAsType(source, R.id.folList, "field 'mList'", RecyclerView.class);
    target.folIcon = Utils.findRequiredViewAsType(source, R.id.folIcon, "field 'folIcon'", ImageView.class);
    target.folUserImage = Utils.findRequiredViewAsType(source, R.id.folUserImage, "field 'folUserImage'", ImageView.class);
    target.folTitle = Utils.findRequiredViewAsType(source, R.id.folTitle, "field 'folTitle'", TextView.class);
    target.folViewCount = Utils.findRequiredViewAsType(source, R.id.folViewCount, "field 'folViewCount'", TextView.class);
    target.folLikeCount = Utils.findRequiredViewAsType(source, R.id.folLikeCount, "field 'folLikeCount'", TextView.class);
    target.folDislikeCount = Utils.findRequiredViewAsType(source, R.id.folDislikeCount, "field 'folDislikeCount'", TextView.class);
    target.folOrderLikeCount = Utils.findRequiredViewAsType(source, R.id.folOrderLikeCount, "field 'folOrderLikeCount'", TextView.class);
    target.folLikeIcon = Utils.findRequiredViewAsType(source, R.id.folLikeIcon, "field 'folLikeIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.imageLike, "field 'imageLike'", ImageView.class);
    target.imageDislike = Utils.findRequiredViewAsType(source, R.id.imageDislike, "field 'imageDislike'", ImageView.class);
    target.folIconPlay = Utils.findRequiredViewAsType(source, R.id.folIconPlay, "field 'folIconPlay'", ImageView.class);
    target.folEquals = Utils.findRequiredViewAsType(source, R.id.folEquals, "field 'folEquals'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fbBuyTwoThousand, "method 'onViewClicked'");
    buyTwoThousandView = view;
    // Repeated clicks in quick succession are ignored, so a fast double tap triggers one order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.folIcon = null;
    target.folUserImage = null;
    target.folTitle = null;
    target.folViewCount = null;
    target.folLikeCount = null;
    target.folDislikeCount = null;
    target.folOrderLikeCount = null;
    target.folLikeIcon = null;
    target.progressBar = null;
    target.imageLike = null;
    target.imageDislike = null;
    target.folIconPlay = null;
    target.folEquals = null;

    // Detached so the button no longer refers to the fragment after the view is torn down.
    buyTwoThousandView.setOnClickListener(null);
    buyTwoThousandView = null;
  }
}
