/*
 * View contract for a screen that can receive and show a list of servers.
 */
package app.servers;

import app.dorneno.vpn.domain.model.Server;

import ui.base.BaseView;

import java.util.List;

public interface ServerListView extends BaseView {
    void showServers(List<Server> servers);
}
