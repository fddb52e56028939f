package app.auth.signin;

import f.i.a.l;

public final class FunctionConsumer implements e.c.r.b_2 {
    public final l callback;

    public FunctionConsumer(l callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void c(Object value) {
        this.callback.b(value);
    }
}
