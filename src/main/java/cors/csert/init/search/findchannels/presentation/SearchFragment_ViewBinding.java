/*
 * Wires SearchFragment's views: looks up fsText, fsList and progressBar by id, and hooks the
 * fabSearch button to onViewClicked. unbind reverses this by nulling the fields and removing the
 * click listener, and it may run only once.
 */
package cors.csert.init.search.findchannels.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cors.csetr.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View fabView;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.fsText = Utils.findRequiredViewAsType(source, R.id.fsText, "field 'fsText'", TextView.class);
    target.fsList = Utils.findRequiredViewAsType(source, R.id.fsList, "field 'fsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabSearch, "method 'onViewClicked'");
    fabView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsText = null;
    target.fsList = null;
    target.progressBar = null;

    // fabView is kept only so that its listener can be removed here.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
