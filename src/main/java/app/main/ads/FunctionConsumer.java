package app.main.ads;

import f.i.a.l;
import f.i.b.h_2;

public final class FunctionConsumer implements e.c.r.b_2 {
    public final l function;

    public FunctionConsumer(l function) {
        this.function = function;
    }

    @Override
    public final void c(Object t) {
        h_2.d(this.function.b(t), "invoke(...)");
    }
}
