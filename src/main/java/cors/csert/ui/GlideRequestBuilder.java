/*
 * Wraps Glide's RequestBuilder so that chained calls keep returning this subtype. Each overridden
 * method forwards to a public helper that calls the superclass and casts the result. The
 * option-editing helpers switch the builder's options to GlideRequestOptions before changing them.
 * Instances are created by GlideRequestManager.asType, which is why the constructor is
 * package-private.
 */
package cors.csert.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager, can create
     * builders.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * The override sends the call to applyRequestOptions. Callers holding a plain RequestBuilder
     * reference still get this subtype back.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions o) {
        return applyRequestOptions(o);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        return loadModel(obj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String str) {
        return loadUrl(str);
    }

    /**
     * Reuses the options from getMutableOptions() when they are already GlideRequestOptions,
     * otherwise wraps requestOptions in a new one first; the result replaces requestOptions and
     * this builder is returned.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int drawableRes) {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
                ? (GlideRequestOptions) getMutableOptions()
                : new GlideRequestOptions().applyRequestOptions(requestOptions))
                .applyPlaceholderRes(drawableRes);
        return this;
    }

    /**
     * Same reuse-or-wrap step as placeholder, then centerCrop().
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
                ? (GlideRequestOptions) getMutableOptions()
                : new GlideRequestOptions().applyRequestOptions(requestOptions))
                .centerCrop();
        return this;
    }

    /**
     * Delegates to cloneBuilder. Object cloning keeps the runtime class, so the copy is also a
     * GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    /**
     * super.apply returns a builder of this same runtime type, so the cast holds. load and the URL
     * variant use the same pattern below.
     */
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(RequestOptions o) {
        return (GlideRequestBuilder) super.apply(o);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    public GlideRequestBuilder<TranscodeType> loadUrl(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    /**
     * Same reuse-or-wrap step as placeholder, then dontTransform().
     */
    public GlideRequestBuilder<TranscodeType> dontTransition() {
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions
                ? (GlideRequestOptions) getMutableOptions()
                : new GlideRequestOptions().applyRequestOptions(requestOptions))
                .dontTransform();
        return this;
    }

    /**
     * Kept apart from clone() so that clone() can delegate here without calling itself.
     */
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.clone();
    }
}
