/*
 * Binds the three views of an AvailableCommentAdapter.ViewHolder by id from the row view and
 * releases them again. The constructor looks up each id in source and assigns it to target, and
 * Utils.findRequiredViewAsType fails on a missing or mistyped view. unbind nulls those fields and
 * may run only once: a second call finds target cleared and throws IllegalStateException.
 */
package cors.csert.comments.availablecomments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class AvailableCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableCommentAdapter.ViewHolder target;

  public AvailableCommentAdapter$ViewHolder_ViewBinding(AvailableCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iaUserImage = Utils.findRequiredViewAsType(source, R.id.iaUserImage, "field 'iaUserImage'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.ivTextComment = Utils.findRequiredViewAsType(source, R.id.ivTextComment, "field 'ivTextComment'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iaUserImage = null;
    target.ivTitle = null;
    target.ivTextComment = null;
  }
}
