/*
 * Connects MainSubscribersActivity to its layout: the constructor looks each view up by id, stores
 * it in the activity's package-visible fields and attaches click listeners, where countSubscribe
 * and plus both call onOpenBuy and frameRateApp calls onRateApp. unbind undoes all of this, once.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class MainSubscribersActivity_ViewBinding implements Unbinder {
  private MainSubscribersActivity target;

  /**
   * The three clickable views are kept only so unbind can clear their listeners; frameRateApp and
   * plus have no field in the activity.
   */
  private View viewCountSubscribe;

  private View viewFrameRateApp;

  private View viewPlus;

  public MainSubscribersActivity_ViewBinding(final MainSubscribersActivity target, View source) {
    this.target = target;

    View view;
    target.rateApp = Utils.findRequiredViewAsType(source, R.id.rateApp, "field 'rateApp'", TextView.class);
    target.toolb = Utils.findRequiredViewAsType(source, R.id.toolb, "field 'toolb'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // countSubscribe is both a field and a click target, so it is found once and cast separately,
    // and the description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.countSubscribe, "field 'countSubscribe' and method 'onOpenBuy'");
    target.countSubscribe = Utils.castView(view, R.id.countSubscribe, "field 'countSubscribe'", TextView.class);
    viewCountSubscribe = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished, so a double tap opens the buy tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBuy(v);
      }
    });
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.frameRateApp, "method 'onRateApp'");
    viewFrameRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onOpenBuy'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBuy(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainSubscribersActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateApp = null;
    target.toolb = null;
    target.toolbar = null;
    target.countSubscribe = null;
    target.mNavigation = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewCountSubscribe.setOnClickListener(null);
    viewCountSubscribe = null;
    viewFrameRateApp.setOnClickListener(null);
    viewFrameRateApp = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
