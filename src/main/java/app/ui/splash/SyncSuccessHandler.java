package app.ui.splash;

import app.dorneno.vpn.presentation.splash.SplashPresenter;

import f.i.a.l;
import f.i.b.g_2;

public final class SyncSuccessHandler extends g_2 implements l<Boolean, f.g_2> {
    @Override
    public Object b(Object o) {
        ((Boolean) o).booleanValue();
        SplashView view = ((SplashPresenter) this.c).view;
        if (view != null) {
            view.navigateToMain();
        }
        return f.g_2.a;
    }

    public SyncSuccessHandler(SplashPresenter presenter) {
        super(1, presenter, SplashPresenter.class, "handleSyncSuccess", "handleSyncSuccess(Z)V", 0);
    }
}
