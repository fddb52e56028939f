/*
 * The main connection screen. One button connects or disconnects through the presenter, and the
 * server label opens a ServerListFragment in a child container. Picked servers arrive as
 * ServerEvent on the event bus while the fragment is started; the event updates the label, closes
 * the list and may start a connection. showLoading writes the disconnected labels and hideLoading
 * the connected ones. Views are found through a per-view cache that is cleared when the view is
 * destroyed.
 */
package vpn.client.core.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.Server;
import app.dorneno.vpn.presentation.home.HomePresenter;
import app.dorneno.vpn.presentation.home.helpers.HomeView;
import app.dorneno.vpn.presentation.home.helpers.WaitingStateListener;
import app.dorneno.vpn.presentation.main.MainActivity;
import app.servers.ServerListFragment;
import app.vpn.util.AppUtils;

import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import event.ServerEvent;
import event.UiAction;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import ui.base.BaseFragment;
import ui.base.BaseView;

public final class HomeFragment extends BaseFragment implements HomeView {
    public HomePresenter presenter;
    /**
     * Stays null until a ServerEvent arrives. While it is null, connect opens the server list
     * instead of connecting. ServerTabFragment passes it to its adapter.
     */
    public Server selectedServer;
    /**
     * A raw map from view id to View, filled lazily by findViewCached.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectHome(this);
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
        // The presenter's connection state at tap time decides the action, not the button's label.
        findViewCached(R.id.btnConnect).setOnClickListener(v -> {
            if (presenter.isConnected()) presenter.disconnect();
            else connect();
        });
        // replace keeps at most one list in the container, and removeServerList takes it out
        // again.
        findViewCached(R.id.tvServer).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.serverListContainer, new ServerListFragment()).commit());
        // The labels start from the presenter's current state, so a screen reopened during a
        // session shows the connected text.
        if (presenter.isConnected()) hideLoading();
        else showLoading();
    }

    public final void connect() {
        // With no network, the network error screen opens and no connection is attempted.
        if (!isNetworkConnected()) {
            startNetworkErrorActivity();
            return;
        }
        if (selectedServer == null) {
            // performClick reuses the label's listener, so the list opens exactly as it does for a
            // tap.
            findViewCached(R.id.tvServer).performClick();
            return;
        }
        View wave = findViewCached(R.id.waitingView);
        wave.setAlpha(1f);
        // Fades the wave from fully visible to invisible over 1500 ms. The listener gets the same
        // duration and the wave's FrameLayout params, so the wave must sit in a FrameLayout or the
        // cast throws.
        wave.animate().alpha(0f).setDuration(1500)
                .setListener(new WaitingStateListener(this, 1500, 0, (FrameLayout.LayoutParams) wave.getLayoutParams()));
        presenter.connect(selectedServer);
        // The interstitial is requested only when MainActivity hosts this fragment, and only after
        // the connect call.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showInterstitialAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events are handled only between onStart and onStop.
        AppUtils.registerEventBus(this);
    }

    @Override
    public void onStop() {
        AppUtils.unregisterEventBus(this);
        super.onStop();
    }

    @Subscribe
    public void onServerEvent(ServerEvent event) {
        // event.server must be non-null, since its country becomes the label text at once.
        selectedServer = event.server;
        ((TextView) findViewCached(R.id.tvServer)).setText(event.server.getCountry());
        removeServerList();
        // change asks for an immediate connection to the new server. Otherwise only the selection
        // and the label change.
        if (event.change) connect();
    }

    @Subscribe
    public void onUiAction(UiAction action) {
        if (action == UiAction.REMOVE_SERVER_LIST_FRAGMENT) removeServerList();
    }

    /**
     * Does nothing when no fragment is in the container, so a repeated remove event causes no
     * error.
     */
    private void removeServerList() {
        FragmentManager fm = getChildFragmentManager();
        Fragment list = fm.findFragmentById(R.id.serverListContainer);
        if (list != null) fm.beginTransaction().remove(list).commit();
    }

    @Override
    public void hideLoading() {
        ((TextView) findViewCached(R.id.tvState)).setText(R.string.state_connected);
        ((TextView) findViewCached(R.id.btnConnect)).setText(R.string.disconnect);
    }

    @Override
    public void showLoading() {
        ((TextView) findViewCached(R.id.tvState)).setText(R.string.state_disconnected);
        ((TextView) findViewCached(R.id.btnConnect)).setText(R.string.connect);
    }

    @Override
    public void showMessage(String upload, String download) {
        ((TextView) findViewCached(R.id.tvTraffic)).setText(getString(R.string.traffic, upload, download));
    }

    /**
     * Looks in the cache first, then in the current view. An id missing from the layout is stored
     * as null and searched again on the next call. With no view yet, null is returned and nothing
     * is stored.
     */
    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        // Drops the Views of the destroyed view tree, so the next view's ids are looked up again.
        if (viewCache != null) viewCache.clear();
    }
}
