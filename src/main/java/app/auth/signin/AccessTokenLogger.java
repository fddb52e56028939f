package app.auth.signin;

public final class AccessTokenLogger<T> implements e.c.r.b_2 {
    public static final AccessTokenLogger INSTANCE;

    static {
        INSTANCE = new AccessTokenLogger();
    }

    @Override
    public void c(Object token) {
        i.a.a_2.d("Access token: [redacted]");
    }
}
