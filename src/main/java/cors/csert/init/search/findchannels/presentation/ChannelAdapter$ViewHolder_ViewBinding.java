/*
 * Binds a ChannelAdapter.ViewHolder's isIcon and isName fields to their views in the row layout,
 * and clears them again in unbind. The constructor looks up each view by id and throws if a view
 * is missing or has the wrong type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cors.csert.init.search.findchannels.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class ChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.ViewHolder target;

  public ChannelAdapter$ViewHolder_ViewBinding(ChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.isIcon = Utils.findRequiredViewAsType(source, R.id.isIcon, "field 'isIcon'", ImageView.class);
    target.isName = Utils.findRequiredViewAsType(source, R.id.isName, "field 'isName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isIcon = null;
    target.isName = null;
  }
}
