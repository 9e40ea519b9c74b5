package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import d.c.a.e_2;
import d.c.a.j;
import d.c.a.k;
import d.c.a.l;
import d.c.a.p.f_2;

/**
 * Built by GlideRequestManager.a(Class). The overrides cast each inherited chained result back to
 * GlideRequestBuilder, so chains keep this type.
 */
public class GlideRequestBuilder<TranscodeType> extends k implements Cloneable {

    public GlideRequestBuilder(e_2 glide, l requestManager,
                               Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public d.c.a.t.a_2 a(float sizeMultiplier) {
        return (GlideRequestBuilder) super.a(sizeMultiplier);
    }

    @Override
    public d.c.a.t.a_2 b(boolean b) {
        return (GlideRequestBuilder) super.b(b);
    }

    @Override
    public d.c.a.t.a_2 d() {
        return (GlideRequestBuilder) super.d();
    }


    @Override
    public d.c.a.t.a_2 e() {
        return (GlideRequestBuilder) super.e();
    }


    @Override
    public d.c.a.t.a_2 f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.l.k strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    public d.c.a.t.a_2 a(j transition) {
        return (GlideRequestBuilder) super.a(transition);
    }

    @Override
    public d.c.a.t.a_2 a(boolean b) {
        return (GlideRequestBuilder) super.a(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public d.c.a.t.a_2 a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.e_2 options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public d.c.a.t.a_2 a(f_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public d.c.a.t.a_2 a(Class dataClass) {
        return (GlideRequestBuilder) super.a(dataClass);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.n.b.j transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }


    @Override
    public k a_6(d.c.a.t.a_2 s) {
        // Any new chained method needs the same cast override, or the chain falls back to the base
        // type.
        return (GlideRequestBuilder<TranscodeType>) super.a_6(s);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.j transformation) {
        // Passes true as the second argument, the same as GlideRequestOptions.
        return (GlideRequestBuilder<TranscodeType>) a(transformation, true);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.t.a_2 requestOptions) {
        // Goes to super.a_6 rather than super.a, so it takes the same path as the a_6 override.
        return ((GlideRequestBuilder<TranscodeType>) super.a_6(requestOptions));
    }


    @Override
    public k a(d.c.a.t.e_2 requestListener) {
        // These overloads ignore the result of super and return this, so the chain goes on with
        // this instance.
        super.a(requestListener);
        return this;
    }

    @Override
    public k a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public k a(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @Override
    public k a(String string) {
        super.a(string);
        return this;
    }
}
