/*
 * Holds the Context it is given; App builds it with itself, and ContextFactory reads it through
 * the package-private getter.
 */
package cors.csert.di.modules;

import android.content.Context;

public class AppContextModule {

    private Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
