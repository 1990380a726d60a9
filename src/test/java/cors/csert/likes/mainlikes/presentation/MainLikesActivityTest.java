/*
 * Drives MainLikesActivity, the likes section, under Robolectric against StubServer. setUp signs
 * in through signIn. OrderFragmentTest reuses signIn, open and shownPopupView, which is why those
 * three are public static. Popups are found by searching every window root registered with
 * WindowManagerGlobal, not through ShadowDialog. Where the screen posts delayed work, such as the
 * rate prompt and the update popup, tests advance the main looper by a fixed time.
 */
package cors.csert.likes.mainlikes.presentation;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cors.csert.StandIns;
import cors.csert.buy.presentation.BuyFragment;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.limits.SettingsStore;
import cors.csert.login.response.UpdateInfo;
import cors.csert.service.SubscriptionService;
import cors.csert.stubs.StubServer;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import static cors.csert.StandIns.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainLikesActivityTest {

    /**
     * Settings of the signed-in user. Tests write to them to change what the activity sees when it
     * starts.
     */
    private SettingsStore store;

    @Before
    public void setUp() {
        store = signIn();
    }

    /** Stand-ins up, signed in as the "garden" channel with what SubscriptionService stores, 120 likes. */
    public static SettingsStore signIn() {
        StandIns.up();
        SettingsStore store = StandIns.signIn();
        // The balance is set on the main host for the signed-in device, and the toolbar test
        // expects it back as 120.0.
        StubServer.setBalance(StubServer.MAIN, StandIns.DEVICE_ID, 120);
        return store;
    }

    /** Opens the likes section signed in and lets its main-thread work run. */
    public static MainLikesActivity open() {
        // setup() runs create, start and resume, and the idle then runs what those posted to the
        // main thread.
        MainLikesActivity activity = Robolectric.buildActivity(MainLikesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The view with this id in a popup window now on screen, or null. */
    public static View shownPopupView(int id) {
        // Idles first so that a popup posted to the main thread is attached before the search. The
        // first visible match in window order is returned.
        ShadowLooper.idleMainLooper();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void toolbarShowsBalanceAndOpensBuyTab() {
        MainLikesActivity activity = open();
        TextView balance = activity.findViewById(R.id.countSubscribe);
        TabLayout tabs = activity.findViewById(R.id.navigation);

        // The balance is shown as a double, so 120 reads 120.0.
        assertEquals("120.0", balance.getText().toString());
        activity.findViewById(R.id.plus).performClick();
        ShadowLooper.idleMainLooper();
        // The plus button selects tab 3, the buy tab, and shows BuyItemsFragment.
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(activity.findFragment(BuyItemsFragment.TAG).isVisible());

        // Back on tab 0, a tap on the balance text itself must also jump to tab 3.
        tabs.getTabAt(0).select();
        balance.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void ownVideosListedOnceServiceStoresChannelAndDislikeOpensBuyFragment() {
        // With no stored channel id the video list stays empty and no error dialog shows until the
        // started service has run.
        store.setChannelId(null);
        CookieManager.getInstance().setCookie("https://m.youtube.com/", "SID=garden");
        MainLikesActivity activity = open();
        RecyclerView list = activity.findFragment(VideoFragment.TAG).getView().findViewById(R.id.fvList);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());

        // The service does not run by itself. The test takes the started intent, handles it
        // directly, then idles so the list reloads with two videos.
        Intent fetch = shadowOf(activity).getNextStartedService();
        Robolectric.buildIntentService(SubscriptionService.class, fetch).create().handleIntent();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Tomatoes on a balcony", ((TextView) first.findViewById(R.id.ivTitle)).getText().toString());
        // startsWith allows text after the view count.
        assertTrue(((TextView) first.findViewById(R.id.ivViewCount)).getText().toString().startsWith("240"));

        // The dislike button on the second video opens BuyFragment for that video, and the video
        // list is hidden.
        row(list, 1).findViewById(R.id.ivGetDislike).performClick();
        ShadowLooper.idleMainLooper();
        BuyFragment buy = (BuyFragment) activity.findFragment(BuyFragment.TAG);
        assertTrue(buy.isVisible());
        assertEquals("Compost basics", ((TextView) buy.getView().findViewById(R.id.folTitle)).getText().toString());
        assertFalse(activity.findFragment(VideoFragment.TAG).isVisible());
    }

    @Test
    public void ratePromptOnSecondLaunchAndFromItsFrame() {
        MainLikesActivity first = open();
        // After four seconds on the first launch, the rate prompt must still be absent; only a tap
        // on its frame shows it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shownPopupView(R.id.popupRateText));
        first.findViewById(R.id.frameRateApp).performClick();
        assertNotNull(shownPopupView(R.id.popupRateText));
        // Dismissed so that the first activity's popup cannot satisfy the next check.
        PopupManager.getInstance().dismiss();

        open();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNotNull(shownPopupView(R.id.popupRateText));
        // After two opens the stored launch value reads "1".
        assertEquals("1", store.getLaunch());
    }

    @Test
    public void updatePopupOnEveryResumeReplacesTheLastOneAndCloses() {
        // Update data with a version range and update_type "1" makes the activity show the update
        // popup on resume, and update_url is where its frame leads.
        store.setAppData(new Gson().fromJson("{\"version_min\":\"0.9\",\"version_max\":\"1.2\","
                + "\"update_type\":\"1\",\"update_url\":\"https://example.org/app\"}", UpdateInfo.class));
        ActivityController<MainLikesActivity> controller = Robolectric.buildActivity(MainLikesActivity.class).setup();
        // 200 ms lets the popup posted on resume appear.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        shownPopupView(R.id.frameUpdate).performClick();
        // Tapping the frame starts an activity whose data string is exactly update_url.
        assertEquals("https://example.org/app", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        controller.pause().resume();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // A second resume shows the popup again. One back press leaves none shown, so the earlier
        // popup did not stay on screen.
        controller.get().onBackPressed();
        assertNull(shownPopupView(R.id.frameUpdate));

        controller.pause().resume();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // On a fresh popup, cancel closes it as well.
        shownPopupView(R.id.popupCancel).performClick();
        assertNull(shownPopupView(R.id.frameUpdate));
    }

    @Test
    public void backLeavesBuyFragmentThenAsksBeforeExit() {
        MainLikesActivity activity = open();
        RecyclerView list = activity.findFragment(VideoFragment.TAG).getView().findViewById(R.id.fvList);
        // A like tap on the first video opens BuyFragment.
        row(list, 0).findViewById(R.id.ivGetLike).performClick();
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first back press only pops BuyFragment and keeps the activity open.
        assertNull(activity.findFragment(BuyFragment.TAG));
        assertTrue(activity.findFragment(VideoFragment.TAG).isVisible());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press asks in a popup, and choosing yes finishes the activity.
        shownPopupView(R.id.popupYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storesInstanceIdTokenAsDeviceHash() {
        // A different value is stored first, so the check shows that open replaced it with the
        // Firebase instance id token.
        store.setDeviceHash("hash");
        open();

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, store.getDeviceHash());
    }
}
