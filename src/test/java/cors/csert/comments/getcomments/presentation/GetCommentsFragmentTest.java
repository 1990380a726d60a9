/*
 * Tests walk the comments order flow. The first video's comments button opens GetCommentsFragment;
 * choosing a count fetches that many comments into the ViewCommentsFragment dialog, rows can be
 * rewritten through an edit popup, and confirming orders them from the C service. openFirstVideo
 * sets the controller and activity fields, and tearDown destroys the activity and clears EventBus
 * sticky events, so no state carries into the next test. The helpers are used in the order
 * openFirstVideo, choose, optionally edit, then confirm, and each idles the main looper after its
 * click. Orders and balances are read back from StubServer to check what was sent and charged.
 */
package cors.csert.comments.getcomments.presentation;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.comments.availablecomments.AvailableCommentsFragment;
import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.comments.viewcomments.ViewCommentsFragment;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static cors.csert.StandIns.row;
import static cors.csert.likes.mainlikes.presentation.MainLikesActivityTest.shownPopupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetCommentsFragmentTest {

    private ActivityController<CommentsMainActivity> controller;
    private CommentsMainActivity activity;

    @Before
    public void setUp() {
        StandIns.up();
        StandIns.signIn();
    }

    @After
    public void tearDown() {
        // The null check keeps tearDown from failing when a test ends before openFirstVideo has
        // assigned the controller.
        if (controller != null) {
            // The lifecycle is run down in its real order, so the activity's teardown code runs.
            controller.pause().stop().destroy();
        }
        // Sticky events stay in the default bus after the activity is gone. Removing them keeps
        // one test's events from being delivered to the next test's screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // The comments section with the given balance, on the order screen of the first video.
    private View openFirstVideo(long balance) {
        // The balance is set before the activity is built, so its first load already shows it.
        StubServer.setBalance(StubServer.C, StandIns.DEVICE_ID, balance);
        controller = Robolectric.buildActivity(CommentsMainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        VideoFragment videos = (VideoFragment) activity.findFragment(VideoFragment.TAG);
        // Row 0 is the first video, whose order the later assertions expect under item
        // gardenV0001.
        row((RecyclerView) videos.getView().findViewById(R.id.fvList), 0).findViewById(R.id.imGetComments).performClick();
        ShadowLooper.idleMainLooper();
        return activity.findFragment(GetCommentsFragment.TAG).getView();
    }

    private View commentsDialog() {
        // The dialog is looked up by tag on every call, so after confirm brings it back, the
        // current view is returned rather than a stale one.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ViewCommentsFragment.TAG)).getView();
    }

    // Taps the count at position (5, 10, 25, 50) and returns the fetched comments dialog's list.
    private RecyclerView choose(View screen, int position) {
        row((RecyclerView) screen.findViewById(R.id.fgcList), position).performClick();
        ShadowLooper.idleMainLooper();
        // Position 1 asks for 10 comments, and position 0 for 5.
        return commentsDialog().findViewById(R.id.fvcList);
    }

    private void edit(RecyclerView comments, int position, String text) {
        row(comments, position).performClick();
        ShadowLooper.idleMainLooper();
        // The row click opens the edit popup, which is therefore the latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.editText)).setText(text);
        // prcReplace copies the typed text into the clicked row and closes the popup.
        popup.findViewById(R.id.prcReplace).performClick();
    }

    private void confirm() {
        commentsDialog().findViewById(R.id.fvcOrder).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void chosenCountIsFetchedEditedAndOrdered() {
        View screen = openFirstVideo(20);
        // The rating popup is opened first, so the test can check that the edit popup replaces it.
        activity.findViewById(R.id.frameRateApp).performClick();
        RecyclerView comments = choose(screen, 1);
        // Choosing count 10 fills the dialog with exactly 10 fetched comments.
        assertEquals(10, comments.getAdapter().getItemCount());

        edit(comments, 2, "My own words");
        // The edit popup took the rating popup's place, and closed with the edit.
        assertNull(shownPopupView(R.id.popupRateText));
        assertEquals("My own words", ((TextView) row(comments, 2).findViewById(R.id.ivTextComment)).getText().toString());

        confirm();
        JsonObject order = StubServer.orders(StubServer.C, StandIns.DEVICE_ID).get(0).getAsJsonObject();
        assertEquals("gardenV0001", order.get("item_id").getAsString());
        assertEquals(10, order.get("comments_count").getAsInt());
        // 10 comments at one point each take the balance from 20 to 10.
        assertEquals(10, StubServer.balance(StubServer.C, StandIns.DEVICE_ID));
        assertEquals("10.0", ((TextView) activity.findViewById(R.id.countSubscribe)).getText().toString());
        // After ordering, the screen moves to navigation tab 2 and shows the comments orders
        // fragment.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.navigation)).getSelectedTabPosition());
        assertTrue(activity.findFragment(OrderLikeDislikeFragment.TAG).isVisible());
    }

    @Test
    public void orderScreenRebuiltAfterRecreationGoesBackToTheVideos() {
        openFirstVideo(20);
        // The order screen is not rebuilt after recreation; the test expects the videos list to be
        // visible instead.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.get().findFragment(VideoFragment.TAG).isVisible());
    }

    @Test
    public void repeatedCommentComesBackToBeLookedAtAgain() {
        View screen = openFirstVideo(20);
        RecyclerView comments = choose(screen, 0);
        String first = ((TextView) row(comments, 0).findViewById(R.id.ivTextComment)).getText().toString();
        // Writing row 0's text into row 1 makes two rows identical.
        edit(comments, 1, first);

        confirm();
        RecyclerView again = commentsDialog().findViewById(R.id.fvcList);
        // With a duplicate, confirm places no order and brings the dialog back with 4 rows for the
        // 5 that were chosen.
        assertEquals(4, again.getAdapter().getItemCount());
        assertEquals(0, StubServer.orders(StubServer.C, StandIns.DEVICE_ID).size());
    }

    @Test
    public void balanceBelowTheCountShowsNoMoney() {
        // A balance of 3 is below the 5 comments of option 0, so confirm shows no_money and sends
        // nothing.
        View screen = openFirstVideo(3);
        choose(screen, 0);
        confirm();

        assertEquals(activity.getString(R.string.no_money), latestMessage());
        assertEquals(0, StubServer.orders(StubServer.C, StandIns.DEVICE_ID).size());
    }

    @Test
    public void pastedCommentIsOrderedAndEmptyOneAsked() {
        View screen = openFirstVideo(20);
        // Pressing paste with an empty field asks for a comment and orders nothing.
        screen.findViewById(R.id.fgcPasteBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.please_enter_comment), latestMessage());

        ((EditText) screen.findViewById(R.id.fgcPasteComment)).setText("Nice garden!");
        screen.findViewById(R.id.fgcPasteBtn).performClick();
        ShadowLooper.idleMainLooper();
        JsonObject order = StubServer.orders(StubServer.C, StandIns.DEVICE_ID).get(0).getAsJsonObject();
        assertEquals(1, order.get("comments_count").getAsInt());
        // A single pasted comment is ordered as a count of 1 and costs 1 point: 20 becomes 19.
        assertEquals(19, StubServer.balance(StubServer.C, StandIns.DEVICE_ID));
    }

    @Test
    public void availableCommentsOpenAndClose() {
        View screen = openFirstVideo(20);
        screen.findViewById(R.id.fgcViewComments).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment available = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AvailableCommentsFragment.TAG);
        RecyclerView list = available.getView().findViewById(R.id.facList);
        // The available list shows every entry of the comment_list string array.
        assertEquals(activity.getResources().getStringArray(R.array.comment_list).length, list.getAdapter().getItemCount());

        available.getView().findViewById(R.id.facCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel removes the dialog fragment, so the tag no longer finds it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AvailableCommentsFragment.TAG));
    }
}
