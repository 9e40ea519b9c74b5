/*
 * Narrows the return type of Glide's request builder so that chained option calls keep yielding
 * GlideRequestBuilder. Each override calls the RequestBuilder method and casts its result back.
 * The exceptions are listener and the Object and String load overloads, which return this builder
 * instead. GlideRequestManager.as creates these builders, so requests started through that manager
 * come back as this type.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;

/**
 * The casts below hold only while RequestBuilder returns this builder or a copy made through
 * clone, since such a copy keeps the runtime class.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Passes every argument straight to RequestBuilder; transcodeClass is the type the finished
     * request delivers, such as Bitmap or Drawable.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager,
                               Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the requested size by the factor; for example, 0.5 on a 200 by 100 target asks
        // for 100 by 50. Glide accepts factors from 0 to 1.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean b) {
        // With true, the request only uses cached data and fails instead of fetching from the
        // source.
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone copies keep this class, so the cast holds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels instead of measuring the view.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key options) {
        // The key is mixed into cache keys, so a changed signature misses older cache entries.
        return (GlideRequestBuilder<TranscodeType>) super.signature(options);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> dataClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(dataClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(transformation);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> s) {
        // Merges the given options into this builder; values set in s replace the ones already
        // here.
        return (GlideRequestBuilder<TranscodeType>) super.apply(s);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }



    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Registers the listener and returns this builder rather than super's result.
        super.listener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Returns this builder rather than super's result, as listener does.
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        // Unlike the other two load overloads, this one casts super's result.
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }
}
