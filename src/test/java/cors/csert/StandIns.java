package cors.csert;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;

import com.android.billingclient.api.BillingClient;

import org.robolectric.RuntimeEnvironment;

import cors.csert.limits.SettingsStore;
import cors.csert.stubs.StubServer;
import cors.csert.ui.PopupManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test support: the stand-in servers up in their starting state, billing back to unpaid with nothing
 * owned, the device id the app sends set, and RxJava's io and main thread work run on the calling
 * thread.
 */
public final class StandIns {

    public static final String DEVICE_ID = "robolectric-device";

    private StandIns() {
    }

    public static void up() {
        StubServer.start();
        StubServer.reset();
        BillingClient.setPurchaseResponse(BillingClient.BillingResponse.SERVICE_UNAVAILABLE);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /**
     * Signed in as the stand-in's "garden" channel, with the channel and avatar that
     * SubscriptionService stores for it, and no popup left showing from an earlier test.
     */
    public static SettingsStore signIn() {
        PopupManager.getInstance().dismiss();
        CookieManager.getInstance().setCookie("https://www.youtube.com/", "SID=garden");
        SettingsStore store = new SettingsStore(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        store.setLoggedIn(true);
        store.setChannelId("UCgarden0Lab0000Stand003");
        store.setPhotoUrl(StubServer.start() + "/yt3.ggpht.com/garden-lab.png");
        return store;
    }

    /**
     * The row view of a RecyclerView after a layout pass.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
