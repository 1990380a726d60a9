/*
 * Shows one modal AlertDialog at a time from a process-wide singleton, for success messages, error
 * messages and errors mapped from a Throwable. Each show method first dismisses whatever dialog
 * the shared field still holds, then builds and stores the new one. showError checks connectivity
 * before it looks at the Throwable. No dialog can be cancelled by back or an outside touch, so
 * only its OK button closes it.
 */
package cors.csert.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import cors.csetr.R;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class DialogManager {
	/**
	 * Volatile so that the double-checked locking in getInstance never hands out a half-built
	 * instance.
	 */
	private static volatile DialogManager instance;
	/**
	 * The dialog most recently shown. It is replaced on each show and cleared only by dismiss(),
	 * so it can keep the Activity it was built on reachable until then.
	 */
	private AlertDialog dialog;
	private DialogManager() {}

	public static DialogManager getInstance() {
		if (instance == null) {
			synchronized (DialogManager.class) {
				if (instance == null) {
					instance = new DialogManager();
				}
			}
		}

		return instance;
	}

	private static void dismissDialog(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}

	/**
	 * getActiveNetworkInfo returns null when there is no default network, so a null counts as
	 * disconnected.
	 */
	private boolean isNetworkConnected(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	private static void dismissWarningDialog(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}

	private static void dismissSuccessDialog(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}

	public void showSuccess(Activity activity, String content) {
		// Closes the previous dialog before replacing the field, so an older dialog is never left
		// on screen with no reference to it.
		if (dialog != null) dialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.success);
		builder.setMessage(content);
		builder.setPositiveButton(android.R.string.ok, (dialogInterface, i)->dismissSuccessDialog(dialogInterface, i));
		dialog = builder.create();
		// Not cancelable: back and outside touches are ignored, and the OK button's listener is
		// the only way to close it.
		dialog.setCancelable(false);
		dialog.show();
	}

	public void showError(Activity activity, Throwable throwable) {
		if (activity == null) return;
		String errMsg = "";
		if (dialog != null) dialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.error));
		builder.setPositiveButton(android.R.string.ok, (dialogInterface, i)->dismissDialog(dialogInterface, i));
		// When offline, the network message wins for every throwable, even an HTTP error. For
		// example, a 404 received just before connectivity drops still shows the network text.
		if(!isNetworkConnected(activity)) {
			errMsg = activity.getString(R.string.error_network_conn);
		}

		else {
			if (throwable instanceof HttpException) {
				HttpException exception = (HttpException) throwable;
				switch (exception.code()) {
					case 404: {
						errMsg = activity.getString(R.string.not_found);
						break;
					}
					case 500: {
						errMsg = activity.getString(R.string.server_broken);
						break;
					}
				}
			}
			if (throwable instanceof SocketTimeoutException) {
				errMsg = activity.getString(R.string.error_network_conn);
			}
			// Reached when no case above set a message, for example an HttpException with code 403
			// or any other exception type. The throwable's own message is then shown, which can be
			// null.
			if (errMsg.equals(""))
				errMsg = throwable.getMessage();
		}
		builder.setMessage(errMsg);
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Also lets go of the dialog, so that it no longer holds the screen it was shown on.
	 */
	public void dismiss() {
		if(dialog != null) dialog.dismiss();
		dialog = null;
	}

	public void showErrorMessage(Activity activity, String errMsg) {
		if (activity == null) return;
		if (dialog != null) dialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.error));
		builder.setMessage(errMsg);
		builder.setPositiveButton(android.R.string.ok, (dialogInterface, i)->dismissWarningDialog(dialogInterface, i));
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}
}
