/*
 * Adds only the serverRepository field to BasePresenter and has no logic of its own.
 */
package app.dorneno.vpn.presentation.servers;

import app.dorneno.vpn.billing.PurchaseFlowListener;
import app.dorneno.vpn.common.base.BasePresenter;
import app.servers.ServerListView;

public final class ServerListPresenter extends BasePresenter<ServerListView> {

    public PurchaseFlowListener serverRepository;
}
