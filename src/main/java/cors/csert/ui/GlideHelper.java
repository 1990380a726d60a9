/*
 * Returns Glide request managers already cast to the app's GlideRequestManager subtype, for a
 * Context or a support Fragment. The casts succeed only when Glide builds its managers as that
 * subtype.
 */
package cors.csert.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }
}
