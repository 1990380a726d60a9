/*
 * Drives MainSubscribersActivity, the subscribers section, and the side drawer that links it with
 * the likes and comments sections. setUp signs in, sets a device hash and gives the signed-in
 * device a balance of 40 on host F. Ordering, refusal for a low balance, cancelling and the buy
 * list are checked against the orders and balances StubServer records for F. Rows are clicked
 * through helpers that first lay out their RecyclerView, because findViewHolderForAdapterPosition
 * only finds rows that a layout pass has created.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.buy.presentation.BuyFragment;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.exchange.presentation.ExchangeFragment;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainSubscribersActivityTest {

    /**
     * Channel of the signed-in user; orders made from this section carry it as item_id.
     */
    private static final String CHANNEL = "UCgarden0Lab0000Stand003";

    @Before
    public void setUp() {
        StandIns.up();
        StandIns.signIn().setDeviceHash("hash");
        // A balance of 40 covers one 10-subscriber order and leaves 30.
        StubServer.setBalance(StubServer.F, StandIns.DEVICE_ID, 40);
    }

    private static MainSubscribersActivity open() {
        MainSubscribersActivity activity = Robolectric.buildActivity(MainSubscribersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the intent started by the drawer entry at this position. The tests use 0 for likes,
     * 1 for subscribers and 2 for comments.
     */
    private static Intent drawerEntry(Activity activity, int position) {
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menuList);
        // measure and layout give the menu a fixed 600 by 1200 size so its rows exist before the
        // lookup.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 1200);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void selectTab(MainSubscribersActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Toolbar balance text, shown as a double such as 40.0.
     */
    private static String balance(Activity activity) {
        return ((TextView) activity.findViewById(R.id.countSubscribe)).getText().toString();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerOpensSectionsAndSubscribersShowBalance() {
        // Starts from the likes section, so the drawer is checked there too.
        MainLikesActivity likes = Robolectric.buildActivity(MainLikesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent subscribers = drawerEntry(likes, 1);
        assertEquals(MainSubscribersActivity.class.getName(), subscribers.getComponent().getClassName());

        // The next activity is built from the started intent, so the section opens the way the
        // drawer launched it.
        MainSubscribersActivity activity = Robolectric.buildActivity(MainSubscribersActivity.class, subscribers).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("40.0", balance(activity));
        assertEquals(MainLikesActivity.class.getName(), drawerEntry(activity, 0).getComponent().getClassName());
        assertEquals(CommentsMainActivity.class.getName(), drawerEntry(activity, 2).getComponent().getClassName());
    }

    @Test
    public void channelAmountOrdersSubscribersThenOpensOrders() {
        MainSubscribersActivity activity = open();
        BuyFragment buy = (BuyFragment) activity.findFragment(BuyFragment.TAG);
        // The buy fragment opens on the user's own channel, with its count scaled to thousands: 98
        // followed by the thousand string.
        assertEquals("Garden Lab", ((TextView) buy.getView().findViewById(R.id.folTitle)).getText().toString());
        assertEquals("98" + activity.getString(R.string.thousand),
                ((TextView) buy.getView().findViewById(R.id.folViewCount)).getText().toString());

        // Row 0 of the price list is the 10-subscriber amount.
        clickRow(activity, R.id.folList, 0);

        JsonArray orders = StubServer.orders(StubServer.F, StandIns.DEVICE_ID);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(CHANNEL, order.get("item_id").getAsString());
        assertEquals(10, order.get("likes").getAsInt());
        // The balance drops by the amount, 40 less 10 giving 30.0, and the screen then moves to
        // tab 2, the order list.
        assertEquals("30.0", balance(activity));
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.navigation)).getSelectedTabPosition());
        assertTrue(activity.findFragment(OrderLikeDislikeFragment.TAG).isVisible());
    }

    @Test
    public void channelAmountOrdersAfterRecreation() {
        ActivityController<MainSubscribersActivity> controller = Robolectric.buildActivity(MainSubscribersActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity, and the order placed afterwards must still
        // carry the channel id.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        clickRow(controller.get(), R.id.folList, 0);

        JsonArray orders = StubServer.orders(StubServer.F, StandIns.DEVICE_ID);
        assertEquals(CHANNEL, orders.get(0).getAsJsonObject().get("item_id").getAsString());
    }

    @Test
    public void shortBalanceShowsNoMoney() {
        // A balance of 5 is below the 10 that the first row costs.
        StubServer.setBalance(StubServer.F, StandIns.DEVICE_ID, 5);
        MainSubscribersActivity activity = open();

        clickRow(activity, R.id.folList, 0);

        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.no_money), message.getText().toString());
        // No order is recorded on F.
        assertEquals(0, StubServer.orders(StubServer.F, StandIns.DEVICE_ID).size());
    }

    @Test
    public void tabsShowSubscribersExchangeOrdersWithCancelAndBuy() {
        // One open order, for the orders tab to cancel.
        StubServer.addOrder(StubServer.F, StandIns.DEVICE_ID, CHANNEL, "subscribe", 10);
        MainSubscribersActivity activity = open();

        selectTab(activity, 1);
        TextView url = (TextView) activity.findFragment(ExchangeFragment.TAG).getView().findViewById(R.id.exUrl);
        // Tab 1, the exchange, shows a channel URL.
        assertTrue(url.getText().toString().contains("/channel/"));

        selectTab(activity, 2);
        clickCancel(activity);
        // Confirming the cancel deletes the order on F.
        assertEquals(0, StubServer.orders(StubServer.F, StandIns.DEVICE_ID).size());

        selectTab(activity, 3);
        RecyclerView skus = (RecyclerView) activity.findFragment(BuyItemsFragment.TAG).getView().findViewById(R.id.folList);
        // Tab 3 lists four items to buy.
        assertEquals(4, skus.getAdapter().getItemCount());
    }

    private static void clickCancel(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.orderList);
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ioCancel).performClick();
        ShadowLooper.idleMainLooper();
        // The popup is taken as the last root view registered with WindowManagerGlobal, so this
        // relies on the cancel confirmation being the last window added.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View popup = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        popup.findViewById(R.id.popupYes).performClick();
        ShadowLooper.idleMainLooper();
    }
}
