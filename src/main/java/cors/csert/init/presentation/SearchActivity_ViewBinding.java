/*
 * Connects SearchActivity's toolbar and login fields to views found in the given source, and
 * clears them again in unbind. The constructor fails if either view is missing or has the wrong
 * type. unbind works only once, and a second call throws.
 */
package cors.csert.init.presentation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.login = null;
    }
}
