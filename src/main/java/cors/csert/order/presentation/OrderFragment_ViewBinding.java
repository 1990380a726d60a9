/*
 * Binds the fo_tabs TabLayout to OrderFragment.mTabs and nulls it on unbind. The lookup throws if
 * the view is missing or has another type, and a second unbind throws because target is already
 * cleared.
 */
package cors.csert.order.presentation;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.fo_tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
  }
}
