package cors.csert.ui;

import android.content.res.Resources;

public class DensityUtils {
	/**
	 * Converts with the screen density from the system display metrics, rounded to whole pixels.
	 */
	public static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int pxToDp(int px) {
		return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
	}
}
