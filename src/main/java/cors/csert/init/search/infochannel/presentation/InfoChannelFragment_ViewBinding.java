/*
 * Wires the fragment's view fields to the inflated layout and clears them again. The constructor,
 * reached through ButterKnife.bind, looks up each id in the given root view. unbind, called from
 * onDestroyView, nulls the same fields so the fragment holds no views after its view is destroyed.
 */
package cors.csert.init.search.infochannel.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cors.csetr.R;

public class InfoChannelFragment_ViewBinding implements Unbinder {
    private InfoChannelFragment target;

    public InfoChannelFragment_ViewBinding(InfoChannelFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
        target.ficBgImage = Utils.findRequiredViewAsType(source, R.id.ficBgImage, "field 'ficBgImage'", ImageView.class);
        target.ficUserImage = Utils.findRequiredViewAsType(source, R.id.ficUserImage, "field 'ficUserImage'", ImageView.class);
        target.ficCountViews = Utils.findRequiredViewAsType(source, R.id.ficCountViews, "field 'ficCountViews'", TextView.class);
        target.ficCountVideo = Utils.findRequiredViewAsType(source, R.id.ficCountVideo, "field 'ficCountVideo'", TextView.class);
        target.ficCountSubscribers = Utils.findRequiredViewAsType(source, R.id.ficCountSubscribers, "field 'ficCountSubscribers'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoChannelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.progressBar = null;
        target.ficBgImage = null;
        target.ficUserImage = null;
        target.ficCountViews = null;
        target.ficCountVideo = null;
        target.ficCountSubscribers = null;
    }
}
