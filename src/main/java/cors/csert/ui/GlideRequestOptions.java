/*
 * Subclasses Glide's RequestOptions so that every chained setter returns GlideRequestOptions. Each
 * overridden setter forwards to a public final apply* helper. The helper calls the matching
 * superclass setter and casts the result, so chains started from a base-typed reference stay in
 * this subtype. clone() and copy() work together so that any copy the superclass makes is also
 * this subtype. GlideRequestBuilder and GlideRequestManager depend on this to keep their options
 * typed.
 */
package cors.csert.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * clone() is overridden to return copy(), and copy() calls super.clone(), so the two never loop.
     */
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * The superclass returns this object or a copy of it. Because clone() keeps the runtime class,
     * the cast to this type holds.
     */
    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Sets onlyRetrieveFromCache(true), so a load is served only from Glide's caches and is never
     * fetched from its source.
     */
    public final GlideRequestOptions onlyCache() {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(true);
    }

    /**
     * Calls the superclass skipMemoryCache directly, skipping this class's override. The result is
     * the same as applySkipMemoryCache(true).
     */
    public final GlideRequestOptions noMemoryLookup() {
        return (GlideRequestOptions) super.skipMemoryCache(true);
    }

    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * The overrides from here down each forward to the matching apply* helper. Their declared
     * return type stays RequestOptions, as the superclass signature requires, but the returned
     * object is always this subtype.
     */
    @Override
    public RequestOptions sizeMultiplier(float f) {
        return applySizeMultiplier(f);
    }

    @Override
    public RequestOptions placeholder(int i) {
        return applyPlaceholderRes(i);
    }

    @Override
    public RequestOptions override(int i, int i1) {
        return applyOverrideSize(i, i1);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return applyDownsample(strategy);
    }

    @Override
    public RequestOptions set(Option option, Object obj) {
        return applyOption(option, obj);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return applyTransform(transformation);
    }

    @Override
    public RequestOptions apply(RequestOptions o) {
        return applyRequestOptions(o);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return applyPriority(priority);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return applyUseAnimationPool(flag);
    }

    @Override
    public RequestOptions transforms(Transformation[] transformations) {
        return applyTransforms(transformations);
    }

    /**
     * Goes through copy(), which uses Object cloning. The clone therefore keeps the
     * GlideRequestOptions runtime class, and the casts in every helper stay valid.
     */
    @Override
    public RequestOptions clone() {
        return copy();
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return applyDiskCache(strategy);
    }

    @Override
    public RequestOptions signature(com.bumptech.glide.load.Key key) {
        return applySignature(key);
    }

    @Override
    public RequestOptions decode(Class cls) {
        return applyResourceClass(cls);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return applySkipMemoryCache(flag);
    }

    /**
     * Each apply* helper calls the superclass setter directly through super. This avoids the
     * override above, which would otherwise send the call straight back here.
     */
    public final GlideRequestOptions applySizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    public final GlideRequestOptions applyPlaceholderRes(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    public final GlideRequestOptions applyOverrideSize(int i, int i1) {
        return (GlideRequestOptions) super.override(i, i1);
    }

    public final GlideRequestOptions applyDownsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * The generic signature ties the value's type to the Option's type, which the raw override of
     * set does not do.
     */
    public final <T> GlideRequestOptions applyOption(Option<T> option, T obj) {
        return (GlideRequestOptions) super.set(option, obj);
    }

    /**
     * Accepts only Bitmap transformations, so the raw transform override passes its argument
     * unchecked.
     */
    public final GlideRequestOptions applyTransform(Transformation<Bitmap> t) {
        return (GlideRequestOptions) super.transform(t);
    }

    public final GlideRequestOptions applyRequestOptions(RequestOptions o) {
        return (GlideRequestOptions) super.apply(o);
    }

    public final GlideRequestOptions applyPriority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @SafeVarargs
    public final GlideRequestOptions applyTransforms(Transformation<Bitmap>... ts) {
        return (GlideRequestOptions) super.transforms(ts);
    }

    public final GlideRequestOptions applyDiskCache(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions applySignature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * Sets the resource class that Glide decodes into.
     */
    public final GlideRequestOptions applyResourceClass(Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    public final GlideRequestOptions applyUseAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    public final GlideRequestOptions applySkipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }
}
