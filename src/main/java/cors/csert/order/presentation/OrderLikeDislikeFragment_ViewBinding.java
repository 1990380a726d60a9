/*
 * Binds the fragment's list, swipe layout and empty view to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package cors.csert.order.presentation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cors.csetr.R;

public class OrderLikeDislikeFragment_ViewBinding implements Unbinder {
  private OrderLikeDislikeFragment fragment;

  public OrderLikeDislikeFragment_ViewBinding(OrderLikeDislikeFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup is required and type-checked, so a layout without one of these ids, or with a
    // different view type, fails here rather than later.
    fragment.orderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
    fragment.orderSwipe = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.orderSwipe, "field 'orderSwipe'", SwipeRefreshLayout.class);
    fragment.orderEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.orderEmpty, "field 'orderEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderLikeDislikeFragment fragment = this.fragment;
    // A second unbind throws, because the first one clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.orderList = null;
    fragment.orderSwipe = null;
    fragment.orderEmpty = null;
  }
}
