/*
 * Hides the soft keyboard for the window that the given view belongs to.
 */
package cors.csert.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
	public static void hideKeyboard(View view) {
		if (view == null) return;
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
		// Returns early when the input method service reports no active view, since there is then
		// nothing to hide.
		if (!inputMethodManager.isActive()) return;
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
