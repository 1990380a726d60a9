/*
 * ButterKnife view binding for VideoAdapter.ViewHolder. The constructor finds each view by id in
 * the row's root and assigns it to the holder field of the same name, and unbind nulls those
 * fields again. Field names and view types here must stay in step with the holder's declarations.
 */
package cors.csert.likes.video.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception if the id is missing from the layout or the view cannot be cast to the
    // requested class. The quoted label names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivIconPlay = Utils.findRequiredViewAsType(source, R.id.ivIconPlay, "field 'ivIconPlay'", ImageView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.ivViewCount = Utils.findRequiredViewAsType(source, R.id.ivViewCount, "field 'ivViewCount'", TextView.class);
    target.ivLikeCount = Utils.findRequiredViewAsType(source, R.id.ivLikeCount, "field 'ivLikeCount'", TextView.class);
    target.ivDislikeCount = Utils.findRequiredViewAsType(source, R.id.ivDislikeCount, "field 'ivDislikeCount'", TextView.class);
    target.ivGetLike = Utils.findRequiredViewAsType(source, R.id.ivGetLike, "field 'ivGetLike'", LinearLayout.class);
    target.ivGetDislike = Utils.findRequiredViewAsType(source, R.id.ivGetDislike, "field 'ivGetDislike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    // Because the target is cleared before the fields, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivIconPlay = null;
    target.ivUserImage = null;
    target.ivTitle = null;
    target.ivViewCount = null;
    target.ivLikeCount = null;
    target.ivDislikeCount = null;
    target.ivGetLike = null;
    target.ivGetDislike = null;
  }
}
