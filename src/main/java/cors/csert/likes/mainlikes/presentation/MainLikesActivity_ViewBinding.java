/*
 * Binds MainLikesActivity's views and clicks with ButterKnife. The constructor looks up each
 * required view in source, assigns the activity's fields and attaches debouncing click listeners.
 * countSubscribe and plus both go to onOpenBuy, and frameRateApp goes to onRateApp. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind then clears every bound
 * field and can run only once.
 */
package cors.csert.likes.mainlikes.presentation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cors.csetr.R;

public class MainLikesActivity_ViewBinding implements Unbinder {
  private MainLikesActivity target;

  public MainLikesActivity_ViewBinding(MainLikesActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the layout lacks the id,
    // so the layout and these bindings must change together.
    target.mNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", TabLayout.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.countSubscribe, "field 'countLikes' and method 'onOpenBuy'");
    target.countLikes = butterknife.internal.Utils.castView(view, R.id.countSubscribe, "field 'countLikes'", TextView.class);
    // Kept so unbind can remove this listener. The same view is both the countLikes field and a
    // click target.
    countLikesView = view;
    // The debouncing listener ignores clicks that come before its posted reset runs, so a quick
    // double tap calls onOpenBuy only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBuy(v);
      }
    });
    target.rateApp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rateApp, "field 'rateApp'", TextView.class);
    target.toolb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolb, "field 'toolb'", ConstraintLayout.class);
    target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    // frameRateApp has no field in the activity. It is looked up only to attach onRateApp.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frameRateApp, "method 'onRateApp'");
    frameRateAppView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateApp();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.plus, "method 'onOpenBuy'");
    plusView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBuy(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainLikesActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.countLikes = null;
    target.rateApp = null;
    target.toolb = null;
    target.drawerLayout = null;
    target.progressBar = null;

    countLikesView.setOnClickListener(null);
    countLikesView = null;
    frameRateAppView.setOnClickListener(null);
    frameRateAppView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }

  private View countLikesView;
  private View frameRateAppView;
  private View plusView;
}
