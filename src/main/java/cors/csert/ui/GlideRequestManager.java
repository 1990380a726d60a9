/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions instead of the base types. as()
 * builds a GlideRequestBuilder, and any default options given to the manager are wrapped into
 * GlideRequestOptions before they are stored. The typed helpers call the superclass and cast its
 * result.
 */
package cors.csert.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class cls) {
        return asType(cls);
    }

    @Override
    public RequestBuilder load(String str) {
        return loadUrl(str);
    }

    /**
     * Wraps plain RequestOptions in a new GlideRequestOptions built with applyRequestOptions.
     * Options that are already the subtype are passed through unchanged.
     */
    @Override
    protected void setRequestOptions(RequestOptions o) {
        o = !(o instanceof GlideRequestOptions)
                ? new GlideRequestOptions().applyRequestOptions(o) : o;
        super.setRequestOptions(o);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    /**
     * Creates each typed builder with this manager and its Glide instance and context. The casts
     * in asBitmap and asDrawable hold when the superclass creates its builders through as(), which
     * this class overrides.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> cls) {
        return new GlideRequestBuilder<>(glide, this, cls, context);
    }


    /**
     * asBitmap and asDrawable call super, typed as this manager's builder.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }
}
