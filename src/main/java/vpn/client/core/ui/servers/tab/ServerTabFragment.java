/*
 * Lists one tab's servers in a RecyclerView. Loading state and the server list arrive separately,
 * and each triggers the same update. Taps go to a ServerClickHandler built on this fragment. The
 * adapter starts with the server selected in the HomeFragment two levels up, when there is one.
 */
package vpn.client.core.ui.servers.tab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.Server;
import app.dorneno.vpn.presentation.servers.tab.TabPresenter;
import app.ui.serverlist.ServerClickHandler;
import app.ui.serverlist.ServerListAdapter;

import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseFragment;
import ui.base.BaseView;
import vpn.client.core.ui.home.HomeFragment;

/** One tab of the server list: EXTRA_SCREEN ALL_LOCATION shows every server, RECOMMENDED the recommended ones. */
public final class ServerTabFragment extends BaseFragment implements BaseView {
    public TabPresenter presenter;
    public ServerListAdapter adapter;
    /**
     * Stays null until showServers. It holds the full unfiltered list, which is filtered again on
     * each update.
     */
    public List<Server> servers;
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_tab;
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectTab(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Goes two levels up, to the parent's parent. When that is not a HomeFragment, no server
        // starts selected.
        Fragment home = getParentFragment() != null ? getParentFragment().getParentFragment() : null;
        adapter = new ServerListAdapter(home instanceof HomeFragment ? ((HomeFragment) home).selectedServer : null,
                new ServerClickHandler(this));
        ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(adapter);
        update();
    }

    @Override
    public void showLoading(boolean loading) {
        this.loading = loading;
        update();
    }

    public void showServers(List<Server> servers) {
        this.servers = servers;
        update();
    }

    private void update() {
        View root = getView();
        // Values that arrive with no view are kept in the fields and shown by the next update that
        // has a view.
        if (root == null) return;
        // The progress state is applied even before servers are known. The list part waits for the
        // first showServers.
        root.findViewById(R.id.progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        if (servers == null) return;
        // Any EXTRA_SCREEN value other than RECOMMENDED, including a missing one, shows every
        // server. A missing arguments bundle makes requireArguments throw.
        boolean recommendedOnly = "RECOMMENDED".equals(requireArguments().getString("EXTRA_SCREEN"));
        List<Server> shown = new ArrayList<>();
        for (Server server : servers) {
            // A null recommended flag counts as false. For example, flags true, null and false
            // show only the first server on the RECOMMENDED tab.
            if (!recommendedOnly || Boolean.TRUE.equals(server.getRecommended())) shown.add(server);
        }
        adapter.setServers(shown);
        // The adapter gets a new list each time, and notifyDataSetChanged redraws every row.
        adapter.notifyDataSetChanged();
    }
}
