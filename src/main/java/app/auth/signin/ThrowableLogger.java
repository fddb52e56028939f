package app.auth.signin;

import f.i.a.l;

public final class ThrowableLogger extends f.i.b.g_2 implements l<Throwable, f.g_2> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
        super(1, i.a.a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override  // f.i.a.l
    public Object b(Object throwable) {
        i.a.a_2.c(((Throwable) throwable));
        return f.g_2.a;
    }
}
