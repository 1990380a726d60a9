/*
 * Butter Knife binding for the fragment: it finds the list and progress bar by id, throwing if
 * either is absent. unbind clears both fields and its target, and throws on a second call.
 */
package cors.csert.buyitems.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class BuyItemsFragment_ViewBinding implements Unbinder {
    private BuyItemsFragment target;

    public BuyItemsFragment_ViewBinding(BuyItemsFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.folList, "field 'mList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuyItemsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's mList and progressBar stay null until the next bind.
        target.mList = null;
        target.progressBar = null;
    }
}
