package app.glide;

import d.c.a.j;
import d.c.a.p.e_2;
import d.c.a.p.l.k;
import d.c.a.t.f_2;

/**
 * Each override only casts the inherited result to GlideRequestOptions, so chained calls keep this
 * type. A new chained method needs a matching override.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    @Override
    public d.c.a.t.a_2 b(final boolean b) {
        return (GlideRequestOptions) super.b(b);
    }

    @Override
    public d.c.a.t.a_2 c() {
        // Unlike the other overrides, c() sets u directly and returns this without calling super.
        u = true;
        return this;
    }

    @Override
    public d.c.a.t.a_2 clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public d.c.a.t.a_2 d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public d.c.a.t.a_2 e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public d.c.a.t.a_2 f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public d.c.a.t.a_2 a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public d.c.a.t.a_2 a(k strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public d.c.a.t.a_2 a(j priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public d.c.a.t.a_2 a(boolean b) {
        return (GlideRequestOptions) super.a(b);
    }

    @Override
    public d.c.a.t.a_2 a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public d.c.a.t.a_2 a(e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.f_2 option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public d.c.a.t.a_2 a(Class dataClass) {
        return (GlideRequestOptions) super.a(dataClass);
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.n.b.j transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(d.c.a.t.a_2<?> s) {
        return (GlideRequestOptions) super.a((d.c.a.t.a_2<?>) s);
    }

    @Override
    public d.c.a.t.a_2 a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public d.c.a.t.a_2 a(d.c.a.p.j transformation) {
        // Calls this class's two-argument a(transformation, true) instead of super.
        return (GlideRequestOptions) a(transformation, true);
    }
}
