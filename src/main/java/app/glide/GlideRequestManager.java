/*
 * Request manager that makes the builders and default options it hands out use the app's Glide
 * subclasses. as() creates a GlideRequestBuilder, and Glide's asBitmap and asDrawable build
 * through as(), so their casts hold. setRequestOptions turns plain options into
 * GlideRequestOptions.
 */
package app.glide;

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

    public GlideRequestManager(Glide glide,
                               Lifecycle requestManagerTreeNode,
                               RequestManagerTreeNode lifecycle,
                               Context context) {
        super(glide, requestManagerTreeNode, lifecycle, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> transcodeClass) {
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied into a new GlideRequestOptions through apply, so the
        // stored defaults always have the subclass type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Merges options into the manager's defaults for later requests and returns this manager for
     * chaining.
     */
    public synchronized GlideRequestManager applyOptions(RequestOptions options) {
        super.applyDefaultRequestOptions(options);
        return this;
    }

    /**
     * Shortcut that loads a string model as a Drawable.
     */
    public GlideRequestBuilder<Drawable> load(String string) {
        return asDrawable()
                .load(string);
    }
}
