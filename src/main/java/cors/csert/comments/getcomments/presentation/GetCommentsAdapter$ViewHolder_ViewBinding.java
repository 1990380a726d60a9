/*
 * Looks up the comment text view and the row layout by id in one inflated row and stores them in
 * the adapter's holder. A missing or wrongly typed view fails at bind time. unbind clears both
 * fields.
 */
package cors.csert.comments.getcomments.presentation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class GetCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCommentsAdapter.ViewHolder target;

  public GetCommentsAdapter$ViewHolder_ViewBinding(GetCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.igtCommentTxt = Utils.findRequiredViewAsType(source, R.id.igtCommentTxt, "field 'igtCommentTxt'", TextView.class);
    target.igtItem = Utils.findRequiredViewAsType(source, R.id.igtItem, "field 'igtItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetCommentsAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igtCommentTxt = null;
    target.igtItem = null;
  }
}
