/*
 * Robolectric tests of ViewMainActivity's tab bar. setUp signs in, builds the activity through
 * setup() and drains the main looper before the tests look up the tab layout. select and icon are
 * helpers that switch tabs and read a tab's drawable resource id. The tests check that each of the
 * four tabs shows its fragment and hides the one before it, that the plus and balance controls
 * jump to the buy tab, and that the rate frame opens a popup.
 */
package cors.csert.views.main.presentation;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.stubs.StubServer;
import cors.csert.views.view.presentation.ViewFragment;
import cors.csetr.R;

import static cors.csert.StandIns.row;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.shownPopupView;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewMainActivityTest {

    private ViewMainActivity activity;
    private TabLayout tabs;

    @Before
    public void setUp() {
        signIn();
        activity = Robolectric.buildActivity(ViewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewMainActivity.class)).setup().get();
        // Runs the work setup() left queued on the main looper, so fragments are attached and
        // their data shown before any test reads them.
        ShadowLooper.idleMainLooper();
        tabs = activity.findViewById(R.id.navigation);
    }

    // The placeholder drawable that the tab at this position shows.
    private int icon(int position) {
        // Tabs use a custom view, so the icon comes from its tab_icon ImageView rather than from
        // the Tab itself.
        ImageView icon = tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_icon);
        // Robolectric's shadow records the resource the drawable was built from, so it can be
        // compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private void select(int position) {
        tabs.getTabAt(position).select();
        // Selecting a tab only queues the fragment switch; idling the looper applies it before the
        // next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fourTabsEachShowTheirScreen() {
        // Added after setUp but before tab 2 is first selected. The orders list then holds just
        // this order, with 0 done of the 15 asked for.
        StubServer.addOrder(StubServer.F, StandIns.DEVICE_ID, "UCgarden0Lab0000Stand003", "subscribe", 15);
        assertEquals(4, tabs.getTabCount());
        assertEquals(R.drawable.like_video, icon(1));
        assertEquals(R.drawable.order, icon(2));
        VideoFragment videos = (VideoFragment) activity.findFragment(VideoFragment.TAG);
        assertTrue(videos.isVisible());
        // Tab 0 is selected at start, and its list is expected to hold two rows for the signed-in
        // channel.
        assertEquals(2, ((RecyclerView) videos.getView().findViewById(R.id.fvList)).getAdapter().getItemCount());

        select(1);
        assertTrue(activity.findFragment(ViewFragment.TAG).isVisible());
        assertFalse(videos.isVisible());

        select(2);
        OrderLikeDislikeFragment orders = (OrderLikeDislikeFragment) activity.findFragment(OrderLikeDislikeFragment.TAG);
        assertTrue(orders.isVisible());
        assertFalse(activity.findFragment(ViewFragment.TAG).isVisible());
        RecyclerView list = orders.getView().findViewById(R.id.orderList);
        assertEquals(1, list.getAdapter().getItemCount());
        // row runs a layout pass first, so the ViewHolder for position 0 exists before its
        // progress text is read.
        assertEquals("0/15", ((TextView) row(list, 0).findViewById(R.id.ioProgressText)).getText().toString());

        select(3);
        assertTrue(activity.findFragment(BuyItemsFragment.TAG).isVisible());
        assertFalse(orders.isVisible());

        select(0);
        // The same VideoFragment object is visible again, so switching tabs hides fragments rather
        // than replacing them.
        assertTrue(videos.isVisible());
    }

    @Test
    public void plusAndBalanceSelectBuyTab() {
        // The plus button selects tab 3, the buy screen.
        activity.findViewById(R.id.plus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(activity.findFragment(BuyItemsFragment.TAG).isVisible());

        // Moves away from the buy tab first, so the next assertion shows countSubscribe switching
        // back to it.
        select(1);
        activity.findViewById(R.id.countSubscribe).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void ratePopupOpens() {
        activity.findViewById(R.id.frameRateApp).performClick();
        // No looper idle is run here; the popup must already be showing when the click returns.
        assertNotNull(shownPopupView(R.id.popupRateBar));
    }
}
