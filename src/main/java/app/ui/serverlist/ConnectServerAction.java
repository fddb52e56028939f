package app.ui.serverlist;

import app.dorneno.vpn.domain.model.Server;

import app.vpn.util.s;

import event.ServerEvent;

import f.g_2;
import f.i.b.i_2;

public final class ConnectServerAction extends i_2 implements f.i.a.a_2<g_2> {
    public final ServerClickHandler handler;
    public final Server server;

    public ConnectServerAction(ServerClickHandler handler, Server server) {
        super(0);
        this.handler = handler;
        this.server = server;
    }

    @Override
    public Object a() {
        ServerListFragment fragment = handler.this$0;
        s.V(fragment, new ServerEvent(server, true, null));
        return g_2.a;
    }
}
