package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.c.a.e_2;
import d.c.a.k;
import d.c.a.l;
import d.c.a.q.h_2;
import d.c.a.q.m;
import d.c.a.t.f_2;

/**
 * Hands out GlideRequestBuilder instances so loads keep the subclass type.
 */
public class GlideRequestManager extends l {

    public GlideRequestManager(e_2 glide,
                               h_2 requestManagerTreeNode,
                               m lifecycle,
                               Context context) {
        super(glide, requestManagerTreeNode, lifecycle, context);
    }

    @Override
    public k a(Class transcodeClass) {
        // The inherited b and c fill the glide and context arguments of the builder constructor.
        return new GlideRequestBuilder<>(b, this, transcodeClass, c);
    }

    @Override
    public void b(f_2 options) {
        // Options of any other type are first copied into a new GlideRequestOptions, so b() only
        // passes this subclass to super.
        if (options instanceof GlideRequestOptions) {
            super.b(options);
        } else {
            super.b(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public GlideRequestBuilder<Bitmap> e() {
        return (GlideRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public k f() {
        return (GlideRequestBuilder<Drawable>) super.f();
    }

    /**
     * Synchronized, and returns this for chaining.
     */
    public synchronized GlideRequestManager applyOptions(f_2 options) {
        super.a(options);
        return this;
    }

    /**
     * Builds through f(), the Drawable builder.
     */
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) f()
                .a(string);
    }
}
