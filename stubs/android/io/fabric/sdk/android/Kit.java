// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served here).
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {

    private Context context;

    void injectContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Starts the kit; Fabric.with calls it once for each kit it is given.
     */
    protected abstract Result doInBackground();
}
