/*
 * Polls the launched activity in 50 ms steps, up to 200 times (about ten seconds), until it starts
 * another activity or its login view stops being visible, then prints the stored limits and each
 * visible, non-empty text of the final screen.
 */
package cors.csert.stubs;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.init.presentation.SearchActivity;
import cors.csert.limits.SettingsStore;
import cors.csetr.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: brings the stand-in servers up, launches SearchActivity
 * under Robolectric (the app's host here), lets it finish app.init and prints the screen it lands
 * on. Run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        System.out.println("Stand-in servers at " + StubServer.start());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "start-device");
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null
                && activity.findViewById(R.id.login).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            System.out.println("app.init answered 1: SearchActivity opens " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        SettingsStore store = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        System.out.println("Stored from app.init: device hash " + store.getDeviceHash() + ", limits "
                + store.getLimitPerHour() + "/hour " + store.getLimitPerDay() + "/day, like limits "
                + store.getLikeLimitPerHour() + "/hour " + store.getLikeLimitPerDay() + "/day");
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
