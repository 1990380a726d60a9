/*
 * Tests cover the comments section activity: its toolbar balance and video list, opening and
 * leaving the comments order screen, reloading the balance after recreation, and the orders tab's
 * listing, swipe refresh and cancellation. open() builds the activity into the controller field,
 * and tearDown destroys it and clears EventBus sticky events between tests. Data comes from the C
 * service of StubServer, seeded before the activity is built, and assertions read both the screen
 * and the stub.
 */
package cors.csert.comments.maincomments.presentation;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cors.csert.StandIns;
import cors.csert.comments.getcomments.presentation.GetCommentsFragment;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.stubs.StubServer;
import cors.csetr.R;
import io.reactivex.android.plugins.RxAndroidPlugins;

import static cors.csert.StandIns.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsMainActivityTest {

    private ActivityController<CommentsMainActivity> controller;

    @Before
    public void setUp() {
        StandIns.up();
        StandIns.signIn();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Idling after setup lets results posted to the main looper reach the views before the caller
     * reads them.
     */
    private CommentsMainActivity open() {
        controller = Robolectric.buildActivity(CommentsMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void showsBalanceAndVideosAndOpensCommentsOrderForOne() {
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, 7);
        CommentsMainActivity activity = open();

        // A stored balance of 7 is shown as "7.0".
        assertEquals("7.0", ((TextView) activity.findViewById(R.id.countSubscribe)).getText().toString());
        VideoFragment videos = (VideoFragment) activity.findFragment(VideoFragment.TAG);
        RecyclerView list = videos.getView().findViewById(R.id.fvList);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.imGetComments).performClick();
        ShadowLooper.idleMainLooper();
        GetCommentsFragment getComments = (GetCommentsFragment) activity.findFragment(GetCommentsFragment.TAG);
        assertTrue(getComments.isAdded());
        // The order screen is added over the videos fragment, which is only hidden. Back removes
        // the order screen and shows the same videos fragment again.
        assertTrue(videos.isHidden());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.findFragment(GetCommentsFragment.TAG));
        assertFalse(videos.isHidden());
    }

    @Test
    public void balanceLoadedAgainAfterRecreation() {
        // Results reach the screen through the main looper, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, 7);
        open();
        // The balance is changed after the first load, so the expected 9.0 proves that the rebuilt
        // activity loaded it afresh.
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, 9);

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertEquals("9.0", ((TextView) controller.get().findViewById(R.id.countSubscribe)).getText().toString());
    }

    @Test
    public void ordersTabListsRefreshesAndCancelsCommentsOrders() throws Exception {
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, 10);
        // One open comments order of 3 for the first video exists before the activity starts.
        StubServer.addOrder(StubServer.C, StandIns.DEVICE_ID, "gardenV0001", "comment", 3);
        CommentsMainActivity activity = open();

        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        OrderLikeDislikeFragment orders = (OrderLikeDislikeFragment) activity.findFragment(OrderLikeDislikeFragment.TAG);
        RecyclerView list = orders.getView().findViewById(R.id.orderList);
        assertEquals(1, list.getAdapter().getItemCount());

        // A swipe reloads the list from the c. service.
        StubServer.addOrder(StubServer.C, StandIns.DEVICE_ID, "gardenV0002", "comment", 2);
        SwipeRefreshLayout swipe = orders.getView().findViewById(R.id.orderSwipe);
        // SwipeRefreshLayout keeps its listener in a private field. Reflection reads mListener so
        // onRefresh can be called as a swipe would call it; this breaks if the support library
        // renames that field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());

        // Open orders keep their order: row 0 is the first one; cancelling refunds its 3 points.
        row(list, 0).findViewById(R.id.ioCancel).performClick();
        ShadowLooper.idleMainLooper();
        // The cancel button asks first through a popup, and popupYes confirms the cancellation.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popupYes).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, StubServer.orders(StubServer.C, StandIns.DEVICE_ID).size());
        assertEquals("gardenV0002", StubServer.orders(StubServer.C, StandIns.DEVICE_ID).get(0).getAsJsonObject().get("item_id").getAsString());
        // Cancelling the order of 3 refunds its points: 10 + 3 = 13.
        assertEquals(13, StubServer.balance(StubServer.C, StandIns.DEVICE_ID));
    }
}
