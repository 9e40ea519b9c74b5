/*
 * Request options subclass whose overrides cast each RequestOptions result back to
 * GlideRequestOptions. Chains such as new GlideRequestOptions().centerCrop().override(100, 100)
 * therefore keep this type. GlideRequestManager wraps plain options into this class. The casts
 * hold only while super returns this object or a clone, and Object.clone gives a clone the same
 * runtime class.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(final boolean b) {
        // With true, a cache miss makes the request fail instead of loading from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(b);
    }

    @Override
    public GlideRequestOptions lock() {
        // Unlike the other overrides, lock() returns this rather than the result of super.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        // centerCrop fills the target and crops the overflow. fitCenter and centerInside below
        // scale the image to fit, and centerInside never enlarges a smaller image.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Glide takes factors from 0 to 1; for example, 0.25 on a 400 by 400 target requests 100
        // by 100.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestOptions) super.skipMemoryCache(b);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Width and height in pixels replace the size measured from the target.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(Key options) {
        return (GlideRequestOptions) super.signature(options);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> dataClass) {
        return (GlideRequestOptions) super.decode(dataClass);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return (GlideRequestOptions) super.downsample(transformation);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> s) {
        // Copies the options set in s over this object's values.
        return (GlideRequestOptions) super.apply(s);
    }

    @Override
    public GlideRequestOptions dontTransform() {
        // Clears any transformation set earlier, such as a prior centerCrop.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // super.transform(transformation) calls the two-argument transform(transformation, true).
        return (GlideRequestOptions) super.transform(transformation);
    }
}
