/*
 * ButterKnife view binding for MyCommentsAdapter.ViewHolder. The constructor looks up each view by
 * id in the row's root view and stores it in the matching holder field, and unbind sets all of
 * those fields back to null. Each field name here must match a package-visible field in the
 * holder.
 */
package cors.csert.likes.video.presentation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class MyCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentsAdapter.ViewHolder target;

  public MyCommentsAdapter$ViewHolder_ViewBinding(MyCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not the requested type. The quoted
    // text names the field in that error.
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.imIcon, "field 'imIcon'", ImageView.class);
    target.imCountViews = Utils.findRequiredViewAsType(source, R.id.imCountViews, "field 'imCountViews'", TextView.class);
    target.imCountComment = Utils.findRequiredViewAsType(source, R.id.imCountComment, "field 'imCountComment'", TextView.class);
    target.imIcComment = Utils.findRequiredViewAsType(source, R.id.imIcComment, "field 'imIcComment'", ImageView.class);
    target.imIconPlay = Utils.findRequiredViewAsType(source, R.id.imIconPlay, "field 'imIconPlay'", ImageView.class);
    target.frameLike = Utils.findRequiredViewAsType(source, R.id.frameLike, "field 'frameLike'", FrameLayout.class);
    target.imUserImage = Utils.findRequiredViewAsType(source, R.id.imUserImage, "field 'imUserImage'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.imGetComments = Utils.findRequiredViewAsType(source, R.id.imGetComments, "field 'imGetComments'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentsAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
    target.imCountViews = null;
    target.imCountComment = null;
    target.imIcComment = null;
    target.imIconPlay = null;
    target.frameLike = null;
    target.imUserImage = null;
    target.ivTitle = null;
    target.imGetComments = null;
  }
}
