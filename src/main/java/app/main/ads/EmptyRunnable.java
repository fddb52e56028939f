package app.main.ads;

public final class EmptyRunnable implements e.c.r.a_2 {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
