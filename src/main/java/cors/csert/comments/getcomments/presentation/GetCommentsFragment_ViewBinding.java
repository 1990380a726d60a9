/*
 * Wires the fragment's annotated fields and click handlers to views found by id in its inflated
 * layout. Each required view that is missing or of the wrong type fails at bind time. The paste
 * button calls onAddComment and the view-comments row calls onViewClicked. The two clickable views
 * are kept here so unbind can detach their listeners after nulling every field.
 */
package cors.csert.comments.getcomments.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class GetCommentsFragment_ViewBinding implements Unbinder {
  private GetCommentsFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View fgcPasteBtnView;

  private View fgcViewCommentsView;

  public GetCommentsFragment_ViewBinding(final GetCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.fgcPasteComment = Utils.findRequiredViewAsType(source, R.id.fgcPasteComment, "field 'fgcPasteComment'", EditText.class);
    target.fgcClear = Utils.findRequiredViewAsType(source, R.id.fgcClear, "field 'fgcClear'", ImageView.class);
    // The field and the click method share one lookup, so the message names both if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.fgcPasteBtn, "field 'fgcPasteBtn' and method 'onAddComment'");
    target.fgcPasteBtn = Utils.castView(view, R.id.fgcPasteBtn, "field 'fgcPasteBtn'", LinearLayout.class);
    fgcPasteBtnView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onAddComment call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddComment();
      }
    });
    target.fgcList = Utils.findRequiredViewAsType(source, R.id.fgcList, "field 'fgcList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.textLoading, "field 'textLoading'", TextView.class);
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.imIcon, "field 'imIcon'", ImageView.class);
    target.imCountViews = Utils.findRequiredViewAsType(source, R.id.imCountViews, "field 'imCountViews'", TextView.class);
    target.imCountComment = Utils.findRequiredViewAsType(source, R.id.imCountComment, "field 'imCountComment'", TextView.class);
    target.imIcComment = Utils.findRequiredViewAsType(source, R.id.imIcComment, "field 'imIcComment'", ImageView.class);
    target.imIconPlay = Utils.findRequiredViewAsType(source, R.id.imIconPlay, "field 'imIconPlay'", ImageView.class);
    target.frameComment = Utils.findRequiredViewAsType(source, R.id.frameComment, "field 'frameComment'", FrameLayout.class);
    target.fgcIcComment = Utils.findRequiredViewAsType(source, R.id.fgcIcComment, "field 'fgcIcComment'", ImageView.class);
    target.fgcAvailable = Utils.findRequiredViewAsType(source, R.id.fgcAvailable, "field 'fgcAvailable'", TextView.class);
    // Same pattern as the paste button, routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fgcViewComments, "field 'fgcViewComments' and method 'onViewClicked'");
    target.fgcViewComments = Utils.castView(view, R.id.fgcViewComments, "field 'fgcViewComments'", LinearLayout.class);
    fgcViewCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fgcCommentTxt = Utils.findRequiredViewAsType(source, R.id.fgcCommentTxt, "field 'fgcCommentTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCommentsFragment target = this.target;
    // The target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgcPasteComment = null;
    target.fgcClear = null;
    target.fgcPasteBtn = null;
    target.fgcList = null;
    target.progressBar = null;
    target.textLoading = null;
    target.imIcon = null;
    target.imCountViews = null;
    target.imCountComment = null;
    target.imIcComment = null;
    target.imIconPlay = null;
    target.frameComment = null;
    target.fgcIcComment = null;
    target.fgcAvailable = null;
    target.fgcViewComments = null;
    target.fgcCommentTxt = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment through the views.
    fgcPasteBtnView.setOnClickListener(null);
    fgcPasteBtnView = null;
    fgcViewCommentsView.setOnClickListener(null);
    fgcViewCommentsView = null;
  }
}
