package app.servers;

import app.dorneno.vpn.presentation.servers.ServerListPresenter;

import java.util.List;

public final class ServerListConsumer<T> implements e.c.r.b_2 {
    public final ServerListPresenter presenter;

    @Override
    public void c(Object it) {
        List servers = (List) it;
        ServerListView view = presenter.view;
        if (view != null) view.showServers(servers);
    }

    public ServerListConsumer(ServerListPresenter presenter) {
        this.presenter = presenter;
    }
}
