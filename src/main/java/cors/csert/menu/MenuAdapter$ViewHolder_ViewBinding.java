/*
 * Binds the icon, text and root layout of a menu row to a MenuAdapter.ViewHolder, and clears them
 * again on unbind. Each lookup throws when the row layout lacks that id or the view has another
 * type.
 */
package cors.csert.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imIcon = Utils.findRequiredViewAsType(source, R.id.imIcon, "field 'imIcon'", ImageView.class);
    target.imText = Utils.findRequiredViewAsType(source, R.id.imText, "field 'imText'", TextView.class);
    target.itemMenu = Utils.findRequiredViewAsType(source, R.id.itemMenu, "field 'itemMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
    target.imText = null;
    target.itemMenu = null;
  }
}
