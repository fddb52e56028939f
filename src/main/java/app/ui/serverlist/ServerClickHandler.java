/*
 * A Kotlin Function1 that ServerListAdapter calls with the tapped server. It checks the server's
 * premium flag against the stored premium preference, then either posts a tab-change event or
 * starts a connect action.
 */
package app.ui.serverlist;

import app.dorneno.vpn.domain.model.Server;
import app.vpn.util.AppUtils;

import event.ChangeTabEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vpn.client.core.ui.servers.tab.ServerTabFragment;

/** A tapped server: premium ones without premium lead to the Premium tab, the others connect. */
public final class ServerClickHandler implements Function1<Server, Unit> {
    public final ServerTabFragment fragment;

    public ServerClickHandler(ServerTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Server server) {
        // Boolean.TRUE.equals treats a null premium flag as free, so such a server connects.
        if (Boolean.TRUE.equals(server.getPremium()) && !AppUtils.getPrefBoolean("KEY_PREMIUM")) {
            AppUtils.postEvent(fragment, ChangeTabEvent.DEFAULT);
        } else {
            // Passes this handler along with the server, so the action can reach the fragment
            // field.
            new ConnectServerAction(this, server).invoke();
        }
        return Unit.INSTANCE;
    }
}
