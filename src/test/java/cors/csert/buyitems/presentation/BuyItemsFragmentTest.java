package cors.csert.buyitems.presentation;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.stubs.StubServer;
import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersActivity;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuyItemsFragmentTest {

    @Before
    public void setUp() {
        StandIns.up();
        // signIn returns the settings store, and the hash is set on it before any activity reads
        // it.
        StandIns.signIn().setDeviceHash("hash");
        // Starting from 40, each paid purchase of the first SKU adds 110, the first listed title:
        // 40 + 110 = 150, then 260 after a second purchase.
        StubServer.setBalance(StubServer.F, StandIns.DEVICE_ID, 40);
    }

    private static RecyclerView openBuyTab(AppCompatActivity activity) {
        // Startup loads are let through before the tab is selected.
        ShadowLooper.idleMainLooper();
        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(3).select();
        // The tab selection shows BuyItemsFragment through a transaction, which must run before
        // the fragment is looked up by tag.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag(BuyItemsFragment.TAG).getView().findViewById(R.id.folList);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has measured and
        // laid out its children. The 600 by 2000 area gives the rows room to be bound before the
        // tests read them.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        return list;
    }

    private static MainSubscribersActivity buyFirstSubscribersSku() {
        // setup() takes the activity through create, start and resume, so its fragments and first
        // loads are in place.
        MainSubscribersActivity activity = Robolectric.buildActivity(MainSubscribersActivity.class).setup().get();
        openBuyTab(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String balance(AppCompatActivity activity) {
        return ((TextView) activity.findViewById(R.id.countSubscribe)).getText().toString();
    }

    @Test
    public void listsSkusByPriceWithLastHighlighted() {
        // The same purchase list is shown in the comments section, so that section is used to
        // check the listing.
        CommentsMainActivity activity = Robolectric.buildActivity(CommentsMainActivity.class).setup().get();
        RecyclerView list = openBuyTab(activity);

        String[] titles = {"110", "300", "1100", "5000"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            TextView count = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iblCount);
            assertEquals(titles[i], count.getText().toString());
            // Only the last row, 5000, uses white text; every other row must be black.
            int colour = i == titles.length - 1 ? R.color.white : R.color.black;
            assertEquals(ContextCompat.getColor(activity, colour), count.getCurrentTextColor());
        }
    }

    @Test
    public void unpaidPurchaseShowsTheCodesMessage() {
        MainSubscribersActivity activity = buyFirstSubscribersSku();

        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // With no OK response set, the purchase counts as unpaid, the network-connection message
        // is shown, and the stub balance stays at 40.
        assertEquals(activity.getString(R.string.msg_network_connection), message.getText().toString());
        assertEquals(40, StubServer.balance(StubServer.F, StandIns.DEVICE_ID));
    }

    @Test
    public void paidPurchaseCreditsSectionServiceAndReloadsBalance() {
        BillingClient.setPurchaseResponse(BillingClient.BillingResponse.OK);
        MainSubscribersActivity activity = buyFirstSubscribersSku();

        assertEquals(150, StubServer.balance(StubServer.F, StandIns.DEVICE_ID));
        assertEquals("150.0", balance(activity));
    }

    @Test
    public void paidPurchaseAfterRecreationReloadsBalance() {
        BillingClient.setPurchaseResponse(BillingClient.BillingResponse.OK);
        ActivityController<MainSubscribersActivity> controller = Robolectric.buildActivity(MainSubscribersActivity.class).setup();
        openBuyTab(controller.get());
        // recreate destroys the activity and builds a new one. The second openBuyTab therefore
        // reads the rebuilt instance's fragment, which checks that the purchase result still
        // reaches the new screen.
        controller.recreate();

        openBuyTab(controller.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("150.0", balance(controller.get()));
    }

    @Test
    public void ownedPurchaseIsConsumedAndLaunchedAgain() {
        BillingClient.setPurchaseResponse(BillingClient.BillingResponse.OK);
        MainSubscribersActivity activity = buyFirstSubscribersSku();

        // A second purchase of the same SKU must still credit: 150 + 110 = 260, both at the stub
        // and in the toolbar.
        openBuyTab(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(260, StubServer.balance(StubServer.F, StandIns.DEVICE_ID));
        assertEquals("260.0", balance(activity));
    }
}
