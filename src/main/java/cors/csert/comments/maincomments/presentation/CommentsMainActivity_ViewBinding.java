package cors.csert.comments.maincomments.presentation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cors.csetr.R;

public class CommentsMainActivity_ViewBinding implements Unbinder {
  private CommentsMainActivity target;

  private View viewCountSubscribe;

  private View viewFrameRateApp;

  private View viewPlus;

  /**
   * Binds five fields and three click targets. The click views are kept so unbind can detach their
   * listeners.
   */
  public CommentsMainActivity_ViewBinding(final CommentsMainActivity target, View source) {
    this.target = target;

    View view;
    target.rateApp = b_2.a(source, R.id.rateApp, "field 'rateApp'", TextView.class);
    target.toolb = b_2.a(source, R.id.toolb, "field 'toolb'", ConstraintLayout.class);
    target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // countSubscribe is both a bound field and a click target for onOpenBuy.
    view = b_2.a(source, R.id.countSubscribe, "field 'countSubscribe' and method 'onOpenBuy'");
    target.countSubscribe = b_2.b(view, R.id.countSubscribe, "field 'countSubscribe'", TextView.class);
    viewCountSubscribe = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onOpenBuy(v);
      }
    });
    target.mNavigation = b_2.a(source, R.id.navigation, "field 'mNavigation'", TabLayout.class);
    view = b_2.a(source, R.id.frameRateApp, "method 'onRateApp'");
    viewFrameRateApp = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onRateApp();
      }
    });
    // plus has no field, only a click route to the same onOpenBuy as countSubscribe.
    view = b_2.a(source, R.id.plus, "method 'onOpenBuy'");
    viewPlus = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onOpenBuy(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateApp = null;
    target.toolb = null;
    target.toolbar = null;
    target.countSubscribe = null;
    target.mNavigation = null;

    // Listeners are detached so the views no longer call into the activity.
    viewCountSubscribe.setOnClickListener(null);
    viewCountSubscribe = null;
    viewFrameRateApp.setOnClickListener(null);
    viewFrameRateApp = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
