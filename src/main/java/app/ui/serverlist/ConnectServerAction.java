/*
 * A no-argument Kotlin callback that, when invoked, posts a ServerEvent for the stored server,
 * with true and a null third argument, through AppUtils on the handler's fragment, then returns
 * Unit.
 */
package app.ui.serverlist;

import app.dorneno.vpn.domain.model.Server;

import app.vpn.util.AppUtils;

import event.ServerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectServerAction extends Lambda<Unit> implements Function0<Unit> {
    public final ServerClickHandler handler;
    public final Server server;

    public ConnectServerAction(ServerClickHandler handler, Server server) {
        super(0);
        this.handler = handler;
        this.server = server;
    }

    @Override
    public Unit invoke() {
        AppUtils.postEvent(handler.fragment, new ServerEvent(server, true, null));
        return Unit.INSTANCE;
    }
}
