/*
 * Butter Knife binding for the adapter's row holder: the constructor finds four views by id in the
 * row and stores them in the holder's fields, and unbind clears them.
 */
package cors.csert.buyitems.presentation;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class BuyItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyItemsAdapter.ViewHolder target;

    public BuyItemsAdapter$ViewHolder_ViewBinding(BuyItemsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the row layout or belongs to
        // another view type.
        target.mCount = Utils.findRequiredViewAsType(source, R.id.iblCount, "field 'mCount'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.iblPrice, "field 'mPrice'", TextView.class);
        target.mItem = Utils.findRequiredViewAsType(source, R.id.iblItem, "field 'mItem'", ConstraintLayout.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.iblLike, "field 'mLike'", ImageView.class);
    }

    @Override
    public void unbind() {
        BuyItemsAdapter.ViewHolder target = this.target;
        // target is set to null by the first unbind, so a second call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCount = null;
        target.mPrice = null;
        target.mItem = null;
        target.mLike = null;
    }
}
