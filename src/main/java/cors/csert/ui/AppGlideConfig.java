/*
 * Configures Glide's caches at startup: a 52428800-byte (50 MiB) disk cache in the app's internal
 * cache directory and a 20971520-byte (20 MiB) in-memory cache.
 */
package cors.csert.ui;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

public class AppGlideConfig extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 52428800L));
        builder.setMemoryCache(new LruResourceCache(20971520));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for other Glide modules.
        return false;
    }
}
