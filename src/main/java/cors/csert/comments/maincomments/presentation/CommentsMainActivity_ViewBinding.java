/*
 * ButterKnife binding for CommentsMainActivity. It looks up the toolbar views and the tab layout
 * in the source view, assigns them to the activity's fields and wires three click targets. unbind
 * reverses every assignment and listener, so the activity no longer holds the views.
 */
package cors.csert.comments.maincomments.presentation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class CommentsMainActivity_ViewBinding implements Unbinder {
  private CommentsMainActivity target;

  private View viewCountSubscribe;

  private View viewFrameRateApp;

  private View viewPlus;

  public CommentsMainActivity_ViewBinding(final CommentsMainActivity target, View source) {
    this.target = target;

    View view;
    target.rateApp = Utils.findRequiredViewAsType(source, R.id.rateApp, "field 'rateApp'", TextView.class);
    target.toolb = Utils.findRequiredViewAsType(source, R.id.toolb, "field 'toolb'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // countSubscribe is both a field and a click target, so its view is fetched once, kept for
    // unbind, then cast.
    view = Utils.findRequiredView(source, R.id.countSubscribe, "field 'countSubscribe' and method 'onOpenBuy'");
    target.countSubscribe = Utils.castView(view, R.id.countSubscribe, "field 'countSubscribe'", TextView.class);
    viewCountSubscribe = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both countSubscribe and plus open the
    // buy tab through onOpenBuy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBuy(v);
      }
    });
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", TabLayout.class);
    // frameRateApp and plus are click targets only, so no activity field receives them.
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
    CommentsMainActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateApp = null;
    target.toolb = null;
    target.toolbar = null;
    target.countSubscribe = null;
    target.mNavigation = null;

    // Listeners are detached so the kept views stop calling into the activity.
    viewCountSubscribe.setOnClickListener(null);
    viewCountSubscribe = null;
    viewFrameRateApp.setOnClickListener(null);
    viewFrameRateApp = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
