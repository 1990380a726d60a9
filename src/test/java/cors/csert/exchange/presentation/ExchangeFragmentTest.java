/*
 * Tests cover the exchange tab, where the user acts on another user's open order to earn points,
 * limited per hour and paced by a pause between actions. setUp signs in, keeps the returned
 * SettingsStore and sets the like limits before resetting them; tests that need tighter limits
 * change them again before opening a screen. openExchange builds a section activity and selects
 * its tab 1, act taps the action button, and results are read from the screen and from the MAIN
 * service's orders and balances in StubServer. Time-based behaviour is driven by idling the main
 * looper for set durations.
 */
package cors.csert.exchange.presentation;

import android.app.Dialog;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cors.csert.StandIns;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.limits.RateLimit;
import cors.csert.limits.SettingsStore;
import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersActivity;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest {

    /**
     * Expected URL texts are this prefix followed by an item id.
     */
    private static final String WATCH = "https://www.youtube.com/watch?v=";

    private SettingsStore store;

    @Before
    public void setUp() {
        StandIns.up();
        store = StandIns.signIn();
        // What app.init stores (main host: 300 a day, 30 an hour).
        store.setLikeLimitPerDay(300);
        store.setLikeLimitPerHour(30);
        // Resetting after the setters makes the counters start under the new limits. The
        // hour-limit test repeats the same order.
        store.resetLimits();
    }

    // Opens a section and selects its tab 1, as a tap on it does.
    private View openExchange(Class<? extends AppCompatActivity> section) {
        AppCompatActivity activity = Robolectric.buildActivity(section).setup().get();
        // Startup loads land before the tab is selected.
        ShadowLooper.idleMainLooper();
        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.TAG).getView();
    }

    private static void act(View exchange) {
        exchange.findViewById(R.id.exAction).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheNextItemOfAnotherUser() {
        View exchange = openExchange(MainLikesActivity.class);

        assertEquals(View.VISIBLE, exchange.findViewById(R.id.exItem).getVisibility());
        assertEquals(WATCH + "gardenV0001", text(exchange, R.id.exUrl));
        // The first item pays 1 point, which is why one action takes the balance from 50 to 51.
        assertEquals("1", text(exchange, R.id.exPrice));
    }

    @Test
    public void showsEmptyWhenOnlyOwnOrdersAreOpen() {
        // The only subscribe order in the queue is this device's own.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "seed-user-1");
        // With this device as the order's owner, the subscribers section has nothing left to offer
        // and shows only the empty view.
        View exchange = openExchange(MainSubscribersActivity.class);

        assertEquals(View.VISIBLE, exchange.findViewById(R.id.exEmpty).getVisibility());
        assertEquals(View.GONE, exchange.findViewById(R.id.exItem).getVisibility());
    }

    @Test
    public void actionCreditsPointsAndShowsTheNextItem() {
        View exchange = openExchange(MainLikesActivity.class);
        // The root view is used because the balance sits in the activity's toolbar, outside the
        // fragment.
        View toolbar = exchange.getRootView();
        assertEquals("50.0", text(toolbar, R.id.countSubscribe));

        act(exchange);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.thank_you), latestDialogMessage());
        assertEquals("51.0", text(toolbar, R.id.countSubscribe));
        assertEquals(WATCH + "retroBt0001", text(exchange, R.id.exUrl));
        assertEquals(4, StubServer.orders(StubServer.MAIN, "seed-user-1").get(0).getAsJsonObject().get("cnt").getAsInt());
        // The stub balance rises by the same single point as the toolbar.
        assertEquals(51, StubServer.balance(StubServer.MAIN, StandIns.DEVICE_ID));
    }

    @Test
    public void hourLimitStopsTheAction() {
        // With one action allowed per hour, the first act succeeds and the second is refused.
        store.setLikeLimitPerHour(1);
        store.resetLimits();
        View exchange = openExchange(MainLikesActivity.class);

        act(exchange);
        act(exchange);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exchange_limit), latestDialogMessage());
        assertEquals(WATCH + "retroBt0001", text(exchange, R.id.exUrl));
        JsonObject dislike = StubServer.orders(StubServer.MAIN, "seed-user-2").get(0).getAsJsonObject();
        // The refused action leaves the next item, retroBt0001, on screen, and its owner's count
        // stays at 0.
        assertEquals(0, dislike.get("cnt").getAsInt());

        // Over an hour later, on the same day, the hour's count starts again.
        JsonObject limit = new Gson().toJsonTree(store.getLikeLimit()).getAsJsonObject();
        // The stored limit is edited as a JSON tree by field name, moving its hour start 61
        // minutes back. The next action in a new screen then counts again, raising the count to 1.
        limit.addProperty("hourTimestamp", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61));
        store.setLikeLimit(new Gson().fromJson(limit, RateLimit.class));
        act(openExchange(MainLikesActivity.class));
        assertEquals(1, StubServer.orders(StubServer.MAIN, "seed-user-2").get(0).getAsJsonObject().get("cnt").getAsInt());
    }

    @Test
    public void pauseAfterAnActionCountsDown() {
        View exchange = openExchange(MainLikesActivity.class);
        act(exchange);

        act(exchange);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String first = text(popup.getContentView(), R.id.tText);
        // The second act falls inside the pause, so a countdown popup shows a time between 0:20
        // and 0:39.
        assertTrue(first, first.matches("0:[23]\\d"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // After 10 seconds the text must have changed. After 25 more, 35 in all, the popup is
        // gone, and the blocked action never reached seed-user-2's order.
        assertNotEquals(first, text(popup.getContentView(), R.id.tText));
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
        assertEquals(0, StubServer.orders(StubServer.MAIN, "seed-user-2").get(0).getAsJsonObject().get("cnt").getAsInt());
    }

    @Test
    public void closedPauseLeavesTheNextPopupAlone() {
        View exchange = openExchange(MainLikesActivity.class);
        act(exchange);
        act(exchange);
        act(exchange);
        View rate = exchange.getRootView().findViewById(R.id.frameRateApp);
        rate.performClick(); // closes the pause popup
        ShadowLooper.idleMainLooper();
        rate.performClick(); // opens the rating popup

        // 40 seconds covers the pause's countdown. The rating popup must still be showing, so the
        // closed pause's timer does not dismiss a later popup.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.popupRateText));
    }

    @Test
    public void lastThreeItemsDoneStayAfterRestart() {
        // Two more open orders, from seed-user-3, give four actions four distinct items.
        StubServer.addOrder(StubServer.MAIN, "seed-user-3", "miraVid0001", "like", 5);
        StubServer.addOrder(StubServer.MAIN, "seed-user-3", "gardenV0002", "like", 5);
        // Each action in a new screen, as after a restart (the pause holds within one screen).
        for (int i = 0; i < 4; i++) {
            act(openExchange(MainLikesActivity.class));
        }

        LinearLayout last = openExchange(MainLikesActivity.class).findViewById(R.id.exLast);

        // Only the last three items done are kept, newest first: after four actions the oldest
        // drops out and gardenV0002, miraVid0001, retroBt0001 remain.
        assertEquals(3, last.getChildCount());
        assertEquals(WATCH + "gardenV0002", ((TextView) last.getChildAt(0)).getText().toString());
        assertEquals(WATCH + "miraVid0001", ((TextView) last.getChildAt(1)).getText().toString());
        assertEquals(WATCH + "retroBt0001", ((TextView) last.getChildAt(2)).getText().toString());
    }
}
