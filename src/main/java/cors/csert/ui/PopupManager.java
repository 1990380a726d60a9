/*
 * Manages a single PopupWindow slot for the app through a process-wide singleton. Yes/no, rate and
 * logout popups go through inflatePopup, which honours enabled. The timer, like/dislike and
 * replace-comment popups build their windows directly. Every path dismisses the previous popup
 * before storing a new one, so at most one is tracked. Showing is posted to the anchor view, so
 * the window appears on a later pass of the anchor's message queue. The timer popup also owns a
 * CountDownTimer, which is cancelled whenever that popup is dismissed.
 */
package cors.csert.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import cors.csert.comments.viewcomments.CommentEditListener;
import cors.csetr.R;

import java.util.concurrent.TimeUnit;

public class PopupManager {
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile PopupManager instance;
	private boolean enabled = true;//If false, popup will not be shown
	/**
	 * The only popup being tracked. Every show method overwrites it, and the close buttons and
	 * posted runnables read this field when they run rather than capturing a window.
	 */
	private PopupWindow popup;
	/**
	 * The timer popup's countdown. It is cancelled on dismiss and before any new countdown starts.
	 */
	private CountDownTimer countdown;
	private PopupManager() {}

	private View inflatePopup(int layoutId,
	                          Activity activity,
	                          int height,
	                          View anchor) {
		// Returns null without showing anything when the popup is disabled or the anchor or
		// activity is null. Callers check for null and stop.
		if(enabled && anchor != null && activity != null) {
			if (popup != null) {
				// If a popup is already on screen, the call closes it and shows nothing new.
				// Calling again while a popup is visible therefore acts as a toggle.
				if (popup.isShowing()) {
					popup.dismiss();
					return null;
				}
				popup.dismiss();
			}
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
			View popupView = inflater.inflate(layoutId, null);
			Display display = activity.getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics ();
			display.getMetrics(outMetrics);
			// The width starts from the screen width in pixels and passes through DensityUtils,
			// with dpToPx(8) subtracted in between.
			int width = DensityUtils.pxToDp(outMetrics.widthPixels);
			width = DensityUtils.dpToPx(width - DensityUtils.dpToPx(8));
			popup = new PopupWindow(popupView, width, height, false);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				popup.setElevation(DensityUtils.dpToPx(40));
			// The runnable reads the popup field when it runs. If another show call replaces popup
			// before then, the newer window is the one placed.
			anchor.post(new Runnable() {
				@Override
				public void run() {
					popup.showAtLocation(anchor, Gravity.TOP, 0, 0);
				}
			});
			ImageView closePopup = (ImageView) popupView.findViewById(R.id.popupCancel);
			closePopup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					popup.dismiss();
				}
			});
			closePopup.setVisibility(enabled ? View.VISIBLE : View.GONE);
			return popupView;
		}
		else return null;
	}

	/**
	 * Same double-checked locking as DialogManager. Only the first call allocates the instance.
	 */
	public static PopupManager getInstance() {
		if (instance == null) {
			synchronized (PopupManager.class) {
				if (instance == null) {
					instance = new PopupManager();
				}
			}
		}

		return instance;
	}

	/**
	 * The yes button runs the caller's listener and leaves the popup open, while the no button
	 * only dismisses it.
	 */
	public void showYesNoPopup(int layoutId,
	                                Activity activity,
	                                View anchor,
	                                int height,
	                                View.OnClickListener listener) {
		View popupView = inflatePopup(layoutId, activity, height, anchor);
		if(popupView == null) return;
		LinearLayout yesButton = (LinearLayout) popupView.findViewById(R.id.popupYes);
		yesButton.setOnClickListener(listener);
		LinearLayout noButton = (LinearLayout) popupView.findViewById(R.id.popupNo);
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popup.dismiss();
			}
		});
	}

	public void showRatePopup(int layoutId,
	                          Activity activity,
	                          View anchor,
	                          int height) {
		View popupView = inflatePopup(layoutId, activity, height, anchor);
		if(popupView == null) return;
		TextView text = (TextView) popupView.findViewById(R.id.popupRateText);
		AppCompatRatingBar rateBar = (AppCompatRatingBar) popupView.findViewById(R.id.popupRateBar);
		rateBar.setNumStars(5);
		// Every rating change replaces the text with the thank-you message, whatever the value.
		rateBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
				text.setText(activity.getString(R.string.thank_you));
				// Only a full five-star rating opens the app's store listing. The flags keep it
				// out of the back stack and open it as a separate document task.
				if(v == 5) {
					Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
							Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					try {
						activity.startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// Used when no app handles the market scheme. It opens the same listing as
						// a web page in a browser.
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
					}
				}
			}
		});
	}

	/**
	 * The logout button runs only the caller's listener. Any dismissing is left to that listener.
	 */
	public void showLogoutPopup(int layoutId,
	                                 Activity activity,
	                                 View anchor,
	                                 int height,
	                                 View.OnClickListener listener) {
		View popupView = inflatePopup(layoutId, activity, height, anchor);
		if(popupView == null) return;
		final Button logoutButton = (Button) popupView.findViewById(R.id.popupLogout);
		logoutButton.setOnClickListener(listener);
	}


	/**
	 * Accepts null so callers can pass timers that were never started.
	 */
	void cancelTimer(CountDownTimer timer) {
		if (timer != null) timer.cancel();
	}

	/**
	 * The timer argument and the countdown started before are cancelled; the new countdown is kept
	 * in countdown, so dismissing its popup cancels it.
	 */
	void startCountdown(long duration, CountDownTimer timer,
	                    TextView content) {
		cancelTimer(timer);
		cancelTimer(countdown);
		// Ticks once per second and updates the given TextView until the duration runs out.
		countdown = new CountDownTimer(duration, 1000) {
			@Override
			public void onTick(long l) {
				// Splits the remaining milliseconds into minutes and seconds, padding seconds
				// below 10 with a zero. For example, 125000 ms gives 2 minutes, leaving 5000 ms,
				// so it shows "2:05".
				int minutes = (int)TimeUnit.MILLISECONDS.toMinutes(l);
				if (minutes > 0) l -= 60000 * minutes;
				int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(l);
				String prefixm0 = seconds < 10 ? "0" : "";
				content.setText(String.format("%s:%s",String.valueOf(minutes), prefixm0 + seconds));
			}

			@Override
			public void onFinish() {
				// Its timer popup is still the current one: any other popup dismisses it first.
				cancel();
				dismiss();
			}
		}.start();
	}

	/**
	 * Skips inflatePopup: ignores enabled, dismisses an earlier popup, and sizes itself to the
	 * full screen in px.
	 */
	public void showTimerPopup(Activity activity, View anchor,
	                                long time,
	                                CountDownTimer timer) {
		if(anchor == null) return;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
		View popupView = inflater.inflate(R.layout.popup_timer, null);
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		display.getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		int height = outMetrics.heightPixels;
		if (popup != null) popup.dismiss();
		popup = new PopupWindow(popupView, width, height, false);
		// Whenever the popup closes, by onFinish, dismiss() or being replaced by another popup,
		// the countdown stored at that moment is cancelled.
		popup.setOnDismissListener(() -> cancelTimer(countdown));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) popup.setElevation(DensityUtils.dpToPx(40));
		// Focusable, so the full-screen window takes input focus while it is up.
		popup.setFocusable(true);
		anchor.post(new Runnable() {
			@Override
			public void run() {
				popup.showAsDropDown(anchor, 0, 0);
			}
		});
		TextView text = (TextView) popupView.findViewById(R.id.tText);
		// Started after the popup field is set, so onFinish's dismiss() closes this popup.
		startCountdown(time, timer, text);
	}

	/**
	 * Bypasses inflatePopup, so it ignores enabled and does not toggle. Any earlier popup is
	 * simply closed and replaced.
	 */
	public void showLikeDislikePopup(Activity activity, View anchor,
		                              View.OnClickListener like,
		                              View.OnClickListener dislike) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
		View popupView = inflater.inflate(R.layout.popup_like_dislike, null);
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		display.getMetrics(outMetrics);
		int width = DensityUtils.pxToDp(outMetrics.widthPixels);
		width = DensityUtils.dpToPx(width - DensityUtils.dpToPx(8));
		// Fixed height, converted to pixels by DensityUtils. The window drops down 12 units, also
		// converted by dpToPx, below the anchor.
		int height = DensityUtils.dpToPx(179);
		if (popup != null) popup.dismiss();
		popup = new PopupWindow(popupView, width, height, false);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) popup.setElevation(DensityUtils.dpToPx(40));
		anchor.post(new Runnable() {
			@Override
			public void run() {
				popup.showAsDropDown(anchor, 0, DensityUtils.dpToPx(12));
			}
		});
		ImageView closePopup = (ImageView) popupView.findViewById(R.id.popupCancel);
		closePopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popup.dismiss();
			}
		});
		LinearLayout likeButton = (LinearLayout) popupView.findViewById(R.id.pldGetLike);
		likeButton.setOnClickListener(like);
		LinearLayout dislikeButton = (LinearLayout) popupView.findViewById(R.id.pldGetDislike);
		dislikeButton.setOnClickListener(dislike);
	}

	/**
	 * Like the like/dislike popup, this bypasses inflatePopup. It passes the edited text and the
	 * item position to the listener.
	 */
	public void showReplacePopup(Activity activity, View anchor,
	                                        CommentEditListener listener, int pos) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
		View popupView = inflater.inflate(R.layout.popup_replace_comment, null);
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		display.getMetrics(outMetrics);
		int width = DensityUtils.pxToDp(outMetrics.widthPixels);
		width = DensityUtils.dpToPx(width - DensityUtils.dpToPx(8));
		int height = DensityUtils.dpToPx(289);
		if (popup != null) popup.dismiss();
		popup = new PopupWindow(popupView, width, height, false);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) popup.setElevation(DensityUtils.dpToPx(40));
		// A PopupWindow has to be focusable for its EditText to get keyboard input.
		popup.setFocusable(true);
		anchor.post(new Runnable() {
			@Override
			public void run() {
				popup.showAsDropDown(anchor, 0, 0);
			}
		});
		ImageView closePopup = (ImageView) popupView.findViewById(R.id.popupCancel);
		closePopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popup.dismiss();
			}
		});
		TextView add = (TextView) popupView.findViewById(R.id.prcReplace);
		final EditText editText = (EditText) popupView.findViewById(R.id.editText);
		// Submitting does not dismiss the popup. Closing it is left to the listener or to the
		// cancel and close buttons.
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onCommentEdited(editText.getText().toString(), pos);
			}
		});
		TextView cancel = (TextView) popupView.findViewById(R.id.prcCancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hides the keyboard before the window goes, while the clicked view still has its
				// window token.
				KeyboardUtils.hideKeyboard(view);
				popup.dismiss();
			}
		});
	}

	/**
	 * The field keeps the dismissed window. A later inflatePopup then finds it not showing,
	 * dismisses it again and goes on to build a new one.
	 */
	public void dismiss() {
		if(popup != null) popup.dismiss();
	}
}
