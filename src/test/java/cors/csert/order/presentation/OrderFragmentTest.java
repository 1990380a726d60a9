/*
 * Tests the orders tab of the likes section: listing like and dislike orders with their progress,
 * refreshing by swipe, and cancelling. setUp signs in and creates three orders on the main host,
 * then has another device confirm the one-like order so it is complete. call posts backend methods
 * straight to StubServer with OkHttp, which changes orders without going through the screen.
 * refresh then makes the fragment reload. openOrders and progress reach into the tab's fragments
 * and rows, so each test reads the list as it is displayed.
 */
package cors.csert.order.presentation;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cors.csert.StandIns;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.stubs.StubServer;
import cors.csetr.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.open;
import static cors.csert.StandIns.row;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.shownPopupView;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * The signed-in device, which owns every order created here.
     */
    private static final String ME = StandIns.DEVICE_ID;

    /**
     * Id of the one-like order that setUp completes.
     */
    private int doneOrder;
    /**
     * Id of the only dislike order, which the refresh test removes through call.
     */
    private int dislikeOrder;

    @Before
    public void setUp() throws Exception {
        signIn();
        // A finished like order (another device did its one like), an open one and a dislike order.
        doneOrder = StubServer.addOrder(StubServer.MAIN, ME, "gardenV0001", "like", 1);
        StubServer.addOrder(StubServer.MAIN, ME, "gardenV0002", "like", 10);
        dislikeOrder = StubServer.addOrder(StubServer.MAIN, ME, "gardenV0002", "dislike", 5);
        // exchange.confirm from a different device does the single like, so this order reads 1/1.
        // A reply containing "balance" marks success.
        assertTrue(call("exchange.confirm", "other-device", doneOrder).contains("balance"));
    }

    /** Sends a backend call about an order to the likes host, as another screen or device would. */
    private static String call(String method, String device, int order) throws Exception {
        FormBody form = new FormBody.Builder().add("method", method)
                .add("device_id", device).add("device_hash", "x")
                .add("order_id", String.valueOf(order)).build();
        // StubServer.start() gives the base address, and the host name forms the path. execute()
        // is synchronous, so the reply is read before the test goes on, and try-with-resources
        // closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(StubServer.start() + "/" + StubServer.MAIN + "/").post(form).build()).execute()) {
            return response.body().string();
        }
    }

    /** Pulls the list down, as a swipe does. */
    private static void refresh(OrderLikeDislikeFragment orders) throws Exception {
        SwipeRefreshLayout swipe = orders.getView().findViewById(R.id.orderSwipe);
        // SwipeRefreshLayout has no getter for its listener, so the private field mListener is
        // read by reflection. If the support library renames it, this helper fails with
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the likes section on its orders tab and returns the list of the given tab. */
    private OrderLikeDislikeFragment openOrders(MainLikesActivity activity, String tag) {
        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(2).select();
        // Selecting tab 2 opens OrderFragment, and the idle commits its fragment transaction
        // before the lookup.
        ShadowLooper.idleMainLooper();
        OrderFragment orders = (OrderFragment) activity.findFragment(OrderFragment.TAG);
        // The like list needs no tab change. For dislikes the tab is selected first, after which
        // its child fragment is found by the tag "dislike".
        if ("dislike".equals(tag)) {
            orders.selectDislikeTab();
            ShadowLooper.idleMainLooper();
        }
        return (OrderLikeDislikeFragment) orders.findFragment(tag);
    }

    /**
     * Progress text is done over total, as in 0/10 for an open ten-like order.
     */
    private static String progress(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.ioProgressText)).getText().toString();
    }

    @Test
    public void ordersWithProgressUnfinishedFirstAndSwipeRefresh() throws Exception {
        MainLikesActivity activity = open();
        OrderLikeDislikeFragment likeOrders = openOrders(activity, "like");
        RecyclerView likes = likeOrders.getView().findViewById(R.id.orderList);

        assertEquals(2, likes.getAdapter().getItemCount());
        // Unfinished orders come first, so the open 0/10 order sits above the completed 1/1.
        assertEquals("0/10", progress(likes, 0));
        assertEquals("1/1", progress(likes, 1));

        // A new four-like order added on the server only appears after refresh. It is unfinished,
        // so it sorts above 1/1 and pushes the completed order to position 2.
        StubServer.addOrder(StubServer.MAIN, ME, "gardenV0001", "like", 4);
        refresh(likeOrders);
        assertEquals(3, likes.getAdapter().getItemCount());
        assertEquals("1/1", progress(likes, 2));
        // The spinner must be stopped once the reload ends.
        assertFalse(((SwipeRefreshLayout) likeOrders.getView().findViewById(R.id.orderSwipe)).isRefreshing());

        OrderLikeDislikeFragment dislikeOrders = openOrders(activity, "dislike");
        RecyclerView dislikes = dislikeOrders.getView().findViewById(R.id.orderList);
        // The dislike tab lists only the five-dislike order.
        assertEquals(1, dislikes.getAdapter().getItemCount());
        assertEquals("0/5", progress(dislikes, 0));

        // The last order cancelled elsewhere: the refreshed list is empty.
        assertTrue(call("orders.removeItem", ME, dislikeOrder).contains("balance"));
        refresh(dislikeOrders);
        assertEquals(0, dislikes.getAdapter().getItemCount());
        // An empty reply shows the orderEmpty view in place of rows.
        assertEquals(View.VISIBLE, dislikeOrders.getView().findViewById(R.id.orderEmpty).getVisibility());
    }

    @Test
    public void cancellingRemovesRowOrShowsBackendError() {
        MainLikesActivity activity = open();
        RecyclerView likes = openOrders(activity, "like").getView().findViewById(R.id.orderList);
        // Balance before cancelling, kept to check the refund.
        long balance = StubServer.balance(StubServer.MAIN, ME);

        // Row 0 is the open ten-like order, and cancelling it asks for confirmation in a popup.
        row(likes, 0).findViewById(R.id.ioCancel).performClick();
        shownPopupView(R.id.popupYes).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, likes.getAdapter().getItemCount());
        assertEquals("1/1", progress(likes, 0));
        assertEquals(2, StubServer.orders(StubServer.MAIN, ME).size());
        // Cancelling refunds the unspent part: 10 likes were ordered and none done, so the balance
        // grows by 10. The server keeps the done like order and the dislike order.
        assertEquals(balance + 10, StubServer.balance(StubServer.MAIN, ME));

        // Row 0 is now the completed order. The backend refuses to cancel it, its message is shown
        // verbatim, and the row stays.
        row(likes, 0).findViewById(R.id.ioCancel).performClick();
        shownPopupView(R.id.popupYes).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The order is already completed",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, likes.getAdapter().getItemCount());
    }
}
