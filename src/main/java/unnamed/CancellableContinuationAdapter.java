package unnamed;

/**
 * Forwards a, f, getContext and resumeWith straight to core. Only b and c also clear c51.G on
 * state.
 */
public final class CancellableContinuationAdapter implements yl, na2 {

    public final c51 state;
    public final am core;

    public CancellableContinuationAdapter(c51 state, am core) {
        this.state = state;
        this.core = core;
    }

    @Override
    public final void a(rq1 segment, int index) {
        core.a(segment, index);
    }

    @Override
    public final v66 b(Object o, aj0 token) {
        y52 marker = (y52) o;
        c51 state = this.state;
        zl handle = new zl(state, this);
        v66 result = core.G(marker, handle);
        // c51.G is cleared only when core.G returns a non-null result.
        if (result != null) {
            c51.G.set(state, null);
        }
        return result;
    }

    @Override
    public final void c(Object o, aj0 token) {
        // c51.G is cleared before the new handle is passed to core.D.
        c51.G.set(state, null);
        l action = new l(state, this);
        am core = this.core;

        zl handle = new zl(0, action);
        core.D(y52.a, core.z, handle);
    }

    @Override
    public final void f(Object param) {
        core.f(param);
    }

    @Override
    public final dv getContext() {
        return core.B;
    }

    @Override
    public final void resumeWith(Object obj) {
        core.resumeWith(obj);
    }
}
