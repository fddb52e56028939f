package app.servers;

import app.dorneno.vpn.presentation.servers.ServerListPresenter;

import f.i.b.h_2;

public final class ErrorConsumer<T> implements e.c.r.b_2 {
    public final ServerListPresenter presenter;

    @Override
    public void c(Object it) {
        Throwable throwable = (Throwable) it;
        ServerListView view = (ServerListView) presenter.view;
        if (view != null) {
            h_2.d(throwable, "it");
            view.showError(throwable);
        }
    }

    public ErrorConsumer(ServerListPresenter presenter) {
        this.presenter = presenter;
    }
}
