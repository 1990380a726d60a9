/*
 * Checks that SubscriptionService, run for the signed-in user, stores the channel id, photo URL
 * and the count of subscribers gained today. The test first completes a subscription to the
 * channel through host F, so today's count should be one. It then starts the fetch through the
 * public starter, takes the queued intent from the application and runs onHandleIntent on the test
 * thread, so the stored values can be read right after.
 */
package cors.csert.service;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cors.csert.StandIns;
import cors.csert.di.modules.NetworkModule;
import cors.csert.limits.SettingsStore;
import cors.csert.stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionServiceTest {

    /**
     * Channel that receives the subscription, and the id the service must store.
     */
    private static final String CHANNEL = "UCgarden0Lab0000Stand003";

    @Before
    public void setUp() {
        StandIns.up();
        // Every test runs with this session cookie set on m.youtube.com.
        CookieManager.getInstance().setCookie("https://m.youtube.com/", "SID=garden");
    }

    @Test
    public void storesSignedInChannelPhotoAndSubscribersToday() throws Exception {
        // Another user's subscription to this channel through the exchange, done today.
        int order = StubServer.addOrder(StubServer.F, "owner-device", CHANNEL, "subscribe", 5);
        Map<String, String> confirm = new HashMap<>();
        confirm.put("method", "exchange.confirm");
        confirm.put("device_id", "subscriber-device");
        confirm.put("device_hash", "hash");
        confirm.put("order_id", String.valueOf(order));
        // blockingGet waits for the confirm reply, so the subscription exists before the fetch
        // starts.
        new NetworkModule().provideFApi().postRequest(confirm).blockingGet();

        // startSubscriptionFetch only queues a service start, which Robolectric records instead of
        // running.
        SubscriptionService.startSubscriptionFetch(RuntimeEnvironment.getApplication(), StandIns.DEVICE_ID,
                "UTC", "en_US", "English (United States)", "subscribers");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Calling onHandleIntent directly runs the whole fetch synchronously on this thread.
        Robolectric.buildIntentService(SubscriptionService.class, intent).create().get().onHandleIntent(intent);

        SettingsStore store = new SettingsStore(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        assertEquals(CHANNEL, store.getChannelId());
        assertTrue(store.getPhotoUrl().endsWith("garden-lab.png"));
        // One confirmed subscription today gives a count of 1.
        assertEquals(1, store.getSubscribersToday());
    }
}
