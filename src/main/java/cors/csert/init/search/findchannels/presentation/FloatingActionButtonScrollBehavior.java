/*
 * CoordinatorLayout behavior for a FloatingActionButton that reacts to nested vertical scrolling
 * of a sibling scrolling view. onStartNestedScroll opts in to vertical scrolls. onNestedScroll
 * then uses the sign of dyConsumed to decide whether to hide or show the button.
 */
package cors.csert.init.search.findchannels.presentation;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Поведение кнопки поиска: при прокрутке списка вниз кнопка скрывается,
 * при прокрутке вверх показывается снова.
 */

public class FloatingActionButtonScrollBehavior extends FloatingActionButton.Behavior {
    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in a layout attribute,
     * where CoordinatorLayout creates it.
     */
    public FloatingActionButtonScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the content moved toward its later items. A value of 0, such
        // as when the list is already at an end and everything is unconsumed, changes nothing.
        if (dyConsumed > 0) {
            if (child.getVisibility() == View.VISIBLE) {
                child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        super.onHidden(fab);
                        // hide() leaves the button GONE; switching to INVISIBLE keeps it laid out
                        // and still receiving nested scroll callbacks, so a later upward scroll
                        // can show it again.
                        fab.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (dyConsumed < 0) {
            if (child.getVisibility() != View.VISIBLE) {
                child.show();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Accepts a scroll only when its axes are exactly vertical; any other combination falls
        // back to the superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
