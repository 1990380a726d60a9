/*
 * Checks that the likes and comments sections keep separate balances on separate hosts while
 * sharing one SettingsStore. Opening CommentsMainActivity writes the balance from host C into the
 * store. A likes order is then placed from MainLikesActivity, and it must be refused against the
 * likes host balance rather than the stored value.
 */
package cors.csert.likes.mainlikes.presentation;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.limits.SettingsStore;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SectionBalanceTest {

    private SettingsStore store;

    @Before
    public void setUp() {
        StandIns.up();
        store = StandIns.signIn();
    }

    @Test
    public void likesOrderIsCheckedAgainstTheLikesBalanceNotTheCommentsOne() {
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, 5000);
        StubServer.setBalance(StubServer.MAIN, StandIns.DEVICE_ID, 5);
        Robolectric.buildActivity(CommentsMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The stored balance is now 5000 from host C, the value that a check against the store
        // would wrongly accept.
        assertEquals(5000.0, Double.parseDouble(store.getBalance()), 0);

        MainLikesActivity likes = Robolectric.buildActivity(MainLikesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView videos = likes.findViewById(R.id.fvList);
        // The like button of the first video opens the price list.
        videos.getChildAt(0).findViewById(R.id.ivGetLike).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView prices = likes.findViewById(R.id.folList);
        prices.getChildAt(0).performClick(); // 10 likes, more than the likes balance of 5
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(likes.getString(R.string.no_money),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No order reaches the likes host: 10 likes exceed its balance of 5, even though 5000 is
        // stored locally.
        assertEquals(0, StubServer.orders(StubServer.MAIN, StandIns.DEVICE_ID).size());
    }
}
