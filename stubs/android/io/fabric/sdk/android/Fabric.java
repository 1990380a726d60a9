// Stand-in for Fabric (io.fabric.sdk.android, not served here). Starts the given kits once per
// process, the way Fabric.with does; later calls return the same instance.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static volatile Fabric singleton;

    private final Kit<?>[] kits;

    private Fabric(Kit<?>[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = new Fabric(kits);
                    for (Kit kit : kits) {
                        kit.injectContext(context.getApplicationContext());
                        kit.doInBackground();
                    }
                }
            }
        }
        return singleton;
    }
}
