package cors.csert.init.presentation;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.init.search.findchannels.presentation.SearchFragment;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.limits.SettingsStore;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.findViewById(R.id.login).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.TAG));
        SettingsStore store = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        assertEquals(32, store.getDeviceHash().length());
        assertNotNull(store.getAppConfig());
        assertTrue(store.getLikeLimitPerDay() > 0);
    }

    @Test
    public void knownDeviceOpensLikesSection() {
        Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainLikesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
