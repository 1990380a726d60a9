/*
 * Robolectric tests drive the buy screen that opens from a video row's like or dislike button.
 * Each test picks a price option, then checks the orders and balance held by StubServer and what
 * the activity shows. setUp signs in, and openBuy stores the opened activity in the field, so
 * later assertions can read its toolbar and fragments. Every click is followed by idling the main
 * looper, so that posted fragment transactions and results land before anything is asserted.
 */
package cors.csert.buy.presentation;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderFragment;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.open;
import static cors.csert.StandIns.row;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuyFragmentTest {

    /**
     * Assigned only by openBuy, so each test must call openBuy before reading it.
     */
    private MainLikesActivity activity;

    @Before
    public void setUp() {
        signIn();
    }

    /** Opens the likes section and BuyFragment for the second video (Compost basics). */
    private BuyFragment openBuy(boolean like) {
        activity = open();
        RecyclerView videos = activity.findFragment(VideoFragment.TAG).getView().findViewById(R.id.fvList);
        // Row index 1 is the second video. The like flag picks which button is clicked, and that
        // decides whether the like or the dislike order list is shown afterwards, as the two order
        // tests check.
        row(videos, 1).findViewById(like ? R.id.ivGetLike : R.id.ivGetDislike).performClick();
        // The click adds BuyFragment through a fragment transaction, which runs only when the
        // looper is idled, so the lookup by tag must come after this.
        ShadowLooper.idleMainLooper();
        return (BuyFragment) activity.findFragment(BuyFragment.TAG);
    }

    /** Taps the price option at this position (10, 25, 50, 100, 200, 500). */
    private void choose(BuyFragment buy, int position) {
        // The position counts options from 0, so position 1 is the second option, which produces a
        // 25-like order in the first test.
        row((RecyclerView) buy.getView().findViewById(R.id.folList), position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Failing here when the latest dialog is not showing stops a dismissed dialog's text from
        // passing the check.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dislikeOrderPlacedThenBalanceReloadedAndDislikeOrdersShown() {
        // Dislike on the second video with option 1 gives an order of 25.
        choose(openBuy(false), 1);

        JsonArray orders = StubServer.orders(StubServer.MAIN, StandIns.DEVICE_ID);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("gardenV0002", order.get("item_id").getAsString());
        assertEquals(25, order.get("likes").getAsInt());
        // The comments count follows the option: 2 here for 25 likes, against 1 for the 10-like
        // option in the next test.
        assertEquals(2, order.get("comments_count").getAsInt());

        // The balance is reloaded after the order: 120 minus 25 gives the shown 95.0.
        assertEquals("95.0", ((TextView) activity.findViewById(R.id.countSubscribe)).getText().toString());
        // Navigation tab 2 holds the orders screen, and its inner tab 1 is the dislike list,
        // matching the dislike just ordered.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.navigation)).getSelectedTabPosition());
        OrderFragment orderFragment = (OrderFragment) activity.findFragment(OrderFragment.TAG);
        assertTrue(orderFragment.isVisible());
        assertEquals(1, ((TabLayout) orderFragment.getView().findViewById(R.id.fo_tabs)).getSelectedTabPosition());
        assertTrue(orderFragment.findFragment("dislike").isVisible());
    }

    @Test
    public void likeOrderPlacedThenLikeOrdersShown() {
        choose(openBuy(true), 0);

        JsonObject order = StubServer.orders(StubServer.MAIN, StandIns.DEVICE_ID).get(0).getAsJsonObject();
        assertEquals(10, order.get("likes").getAsInt());
        assertEquals(1, order.get("comments_count").getAsInt());
        assertTrue(((OrderFragment) activity.findFragment(OrderFragment.TAG)).findFragment("like").isVisible());
    }

    @Test
    public void balanceBelowAmountShowsNoMoney() {
        // A balance of 20 is below the 25 of option 1, so the app refuses before any order reaches
        // the stub.
        StubServer.setBalance(StubServer.MAIN, StandIns.DEVICE_ID, 20);
        BuyFragment buy = openBuy(true);
        choose(buy, 1);

        assertEquals(activity.getString(R.string.no_money), dialogMessage());
        assertEquals(0, StubServer.orders(StubServer.MAIN, StandIns.DEVICE_ID).size());
        // The progress bar must be hidden again on refusal, not left spinning.
        assertEquals(View.GONE, buy.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backendErrorShownAndProgressHidden() {
        BuyFragment buy = openBuy(true);
        // The app still holds 120 while the backend now has 5.
        StubServer.setBalance(StubServer.MAIN, StandIns.DEVICE_ID, 5);
        // The app's own check passes because it still holds 120, which is at least 10. The request
        // therefore reaches the stub, which refuses, and the backend's text is shown in the
        // dialog.
        choose(buy, 0);

        assertTrue(dialogMessage().startsWith("Not enough points"));
        assertEquals(0, StubServer.orders(StubServer.MAIN, StandIns.DEVICE_ID).size());
        assertEquals(View.GONE, buy.getView().findViewById(R.id.progressBar).getVisibility());
    }
}
