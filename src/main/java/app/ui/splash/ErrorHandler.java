package app.ui.splash;

import app.dorneno.vpn.presentation.splash.SplashPresenter;

import f.i.a.l;
import f.i.b.g_2;
import f.i.b.h_2;

public final class ErrorHandler extends g_2 implements l<Throwable, f.g_2> {

    @Override
    public Object b(Object o) {
        Throwable error = (Throwable) o;
        h_2.e(error, "p1");
        ((SplashPresenter) this.c).handleError(error);
        return f.g_2.a;
    }

    public ErrorHandler(SplashPresenter presenter) {
        super(1, presenter, SplashPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }
}
