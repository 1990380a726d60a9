package cors.csert.likes.mainlikes.presentation;

import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cors.csert.StandIns;
import cors.csert.limits.SettingsStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainLikesPushTokenTest {

    @Test
    public void likesSectionStoresInstanceIdTokenAsDeviceHash() {
        StandIns.up();
        CookieManager.getInstance().setCookie("https://www.youtube.com/", "SID=garden");
        SettingsStore store = new SettingsStore(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        store.setLoggedIn(true);
        store.setDeviceHash("hash");
        store.setChannelId("UCgarden0Lab0000Stand003");

        Robolectric.buildActivity(MainLikesActivity.class).setup();
        ShadowLooper.idleMainLooper();

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, store.getDeviceHash());
    }
}
