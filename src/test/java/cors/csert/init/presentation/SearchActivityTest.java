/*
 * Drives SearchActivity through Robolectric. Each test builds the activity and idles the main
 * looper so posted work and fragment commits run, then checks views, fragments, stored settings or
 * the latest dialog. setUp calls StandIns.up before every test so that runs start from the same
 * state. searchFor covers the shared path: open the search dialog from the floating button, type a
 * name and press the positive button. shownMessage reads the text of the latest dialog, and most
 * search tests use the two together. The server-error case calls StubServer.fail before building
 * the activity, because the failure must be in place when the first load starts.
 */
package cors.csert.init.presentation;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.init.search.findchannels.presentation.SearchFragment;
import cors.csert.init.search.infochannel.presentation.InfoChannelFragment;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.limits.SettingsStore;
import cors.csert.stubs.StubServer;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        StandIns.up();
    }

    @Test
    public void firstStartStoresInitAndShowsChannelSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // setup() only runs the lifecycle, so idling lets the first-start work posted to the main
        // thread finish before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.findViewById(R.id.login).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.TAG));
        SettingsStore store = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        // The first start must store a device hash of exactly 32 characters; any other length
        // fails here.
        assertEquals(32, store.getDeviceHash().length());
        assertNotNull(store.getAppConfig());
        assertTrue(store.getLikeLimitPerDay() > 0);
    }

    @Test
    public void knownDeviceOpensLikesSection() {
        // This first build is discarded. It only runs a first start, so that the second build
        // finds the device already known.
        Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainLikesActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the search screen closed itself after handing over to the likes
        // section.
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the activity after a search, and each idle is needed. The first lets the first start
     * finish, the second commits the dialog fragment before the lookup by tag, and the third lets
     * the result reach the list.
     */
    private SearchActivity searchFor(String name) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.fabSearch).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SearchDialogFragment.TAG);
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        ((EditText) dialog.findViewById(R.id.fsdSearch)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Fails the test unless the latest dialog is still showing, then returns the text of its
     * android.R.id.message view.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void nameListsMatchingChannelsAndTapShowsInfoUntilBack() {
        SearchActivity activity = searchFor("mira");

        RecyclerView list = activity.findViewById(R.id.fsList);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The query "mira" gives two rows, and the next lines check them in order by their name
        // text.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mira Cooks", ((TextView) list.getChildAt(0).findViewById(R.id.isName)).getText().toString());
        assertEquals("Mira Travels", ((TextView) list.getChildAt(1).findViewById(R.id.isName)).getText().toString());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        InfoChannelFragment info = (InfoChannelFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(InfoChannelFragment.TAG);
        assertTrue(info.isVisible());
        // Counts are formatted for display. 15,230 keeps digit grouping, and the views value is
        // scaled to one decimal with the million string appended, as in 1.2 followed by that
        // string.
        assertEquals("15,230", ((TextView) info.getView().findViewById(R.id.ficCountSubscribers)).getText().toString());
        assertEquals("1.2" + activity.getString(R.string.million),
                ((TextView) info.getView().findViewById(R.id.ficCountViews)).getText().toString());

        // Back pops the info fragment, and the search fragment shows again with the same two rows.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(InfoChannelFragment.TAG));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.TAG).isVisible());
        assertEquals(2, list.getAdapter().getItemCount());

        // A tap while the changed list waits for its layout pass opens nothing.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(InfoChannelFragment.TAG));
    }

    @Test
    public void emptyNameAsksForOne() {
        SearchActivity activity = searchFor("");

        // An empty name gives the please_input_name message in a dialog.
        assertEquals(activity.getString(R.string.please_input_name), shownMessage());
    }

    @Test
    public void pageWithoutChannelListShowsParserError() {
        SearchActivity activity = searchFor("nobody-by-this-name");

        // A name with no channel list on the result page gives the literal parser message, and the
        // fsText view stays visible.
        assertEquals("Try again!", shownMessage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fsText).getVisibility());
    }

    @Test
    public void serverErrorReachesTheErrorDialogAsItsText() {
        // Set before the activity is built, so the first start's request to the main host gets
        // status 500.
        StubServer.fail(StubServer.MAIN, 500);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.server_broken), shownMessage());
        // The login view stays hidden even when the first start fails.
        assertEquals(View.GONE, activity.findViewById(R.id.login).getVisibility());
    }
}
