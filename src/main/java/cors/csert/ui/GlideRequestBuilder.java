package cors.csert.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builder subclass returning GlideRequestBuilder from chained calls; overrides forward to typed
 * methods that call super.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public RequestBuilder apply(RequestOptions o) {
        return applyRequestOptions(o);
    }

    @Override
    public RequestBuilder load(Object obj) {
        return loadModel(obj);
    }

    @Override
    public RequestBuilder load(String str) {
        return loadUrl(str);
    }

    /**
     * Reuses the options from a() when they are already GlideRequestOptions, otherwise wraps b in
     * a new one first; the result replaces b and this builder is returned.
     */
    public GlideRequestBuilder<TranscodeType> setPlaceholderRes(int drawableRes) {
        b = (a() instanceof GlideRequestOptions
                ? (GlideRequestOptions) a()
                : new GlideRequestOptions().applyRequestOptions(b))
                .applyPlaceholderRes(drawableRes);
        return this;
    }

    @Override
    public RequestBuilder b() {
        return cloneBuilder();
    }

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
     * Same reuse-or-wrap step as setPlaceholderRes, then noTransformation().
     */
    public GlideRequestBuilder<TranscodeType> dontTransition() {
        b = (a() instanceof GlideRequestOptions
                ? (GlideRequestOptions) a()
                : new GlideRequestOptions().applyRequestOptions(b))
                .noTransformation();
        return this;
    }

    /**
     * Clones via cloneBuilder, the same path as b().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
    }

    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.b();
    }
}
