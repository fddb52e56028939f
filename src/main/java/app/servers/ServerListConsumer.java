/*
 * An RxJava consumer that casts each emitted item to a List of servers and passes it to the
 * presenter's current view, skipping the list when no view is attached.
 */
package app.servers;

import app.dorneno.vpn.presentation.servers.ServerListPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ServerListConsumer<T> implements Consumer {
    public final ServerListPresenter presenter;

    @Override
    public void accept(Object it) {
        List servers = (List) it;
        ServerListView view = presenter.view;
        if (view != null) view.showServers(servers);
    }

    public ServerListConsumer(ServerListPresenter presenter) {
        this.presenter = presenter;
    }
}
