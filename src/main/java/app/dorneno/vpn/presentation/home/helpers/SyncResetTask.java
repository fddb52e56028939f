/*
 * RxJava Action whose run zeroes the given HomePresenter's lastSyncTime and lastCheckTime, then
 * logs a debug success line.
 */
package app.dorneno.vpn.presentation.home.helpers;

import app.dorneno.vpn.presentation.home.HomePresenter;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class SyncResetTask implements Action {
    public final HomePresenter presenter;

    @Override
    public final void run() {
        this.presenter.lastSyncTime = 0;
        this.presenter.lastCheckTime = 0;
        Timber.d("syncDataIfNeed successfully");
    }

    public SyncResetTask(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }
}
