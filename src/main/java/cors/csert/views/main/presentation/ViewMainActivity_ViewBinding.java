/*
 * Binds ViewMainActivity's fields and click handlers to views found under a root view, and undoes
 * that in unbind. The constructor looks up each view by id and stores the cast result in the
 * activity's field. For clickable ids it also keeps the view so that unbind can detach its
 * listener. The countSubscribe and plus views both route to onOpenBuy, and frameRateApp routes to
 * onRateApp.
 */
package cors.csert.views.main.presentation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class ViewMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private ViewMainActivity target;

    /**
     * Kept only so that unbind can clear the click listeners set on these views.
     */
    private View countLikesView;
    private View frameRateAppView;
    private View plusView;

    public ViewMainActivity_ViewBinding(ViewMainActivity target, View v) {
        this.target = target;

        // The required lookups throw when the id is missing from the hierarchy, and the quoted
        // description goes into the message.
        target.rateApp = Utils.findRequiredViewAsType(v, R.id.rateApp, "field 'rateApp'", TextView.class);
        // countSubscribe is looked up once and used both as the countLikes field and as a click
        // source, so one description names both uses.
        View countLikes = Utils.findRequiredView(v, R.id.countSubscribe, "field 'countLikes' and method 'onOpenBuy'");
        target.countLikes = Utils.castView(countLikes, R.id.countSubscribe, "field 'countLikes'", TextView.class);
        countLikesView = countLikes;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a
        // rapid double tap calls onOpenBuy once.
        countLikes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOpenBuy(view);
            }
        });

        target.toolb = Utils.findRequiredViewAsType(v, R.id.toolb, "field 'toolb'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(v, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mNavigation = Utils.findRequiredViewAsType(v, R.id.navigation, "field 'mNavigation'", TabLayout.class);
        View frameRateApp = Utils.findRequiredView(v, R.id.frameRateApp, "method 'onRateApp'");
        frameRateAppView = frameRateApp;
        frameRateApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRateApp();
            }
        });

        View plus = Utils.findRequiredView(v, R.id.plus, "method 'onOpenBuy'");
        plusView = plus;
        plus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOpenBuy(view);
            }
        });

    }

    @Override
    public void unbind() {
        ViewMainActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rateApp = null;
            target.countLikes = null;
            target.toolb = null;
            target.toolbar = null;
            target.mNavigation = null;
            // Clearing the listeners releases the anonymous listeners, which reach the activity
            // through the captured target.
            countLikesView.setOnClickListener(null);
            this.countLikesView = null;
            frameRateAppView.setOnClickListener(null);
            this.frameRateAppView = null;
            this.plusView.setOnClickListener(null);
            this.plusView = null;
        }
    }
}
