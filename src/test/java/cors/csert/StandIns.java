package cors.csert;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import cors.csert.stubs.StubServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test support: the stand-in servers up in their starting state, the device id the app sends set,
 * and RxJava's io and main thread work run on the calling thread.
 */
public final class StandIns {

    public static final String DEVICE_ID = "robolectric-device";

    private StandIns() {
    }

    public static void up() {
        StubServer.start();
        StubServer.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
    }
}
