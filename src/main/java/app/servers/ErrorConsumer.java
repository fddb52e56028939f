/*
 * An RxJava error consumer that forwards each Throwable to the server-list presenter's current
 * view for display, and ignores it when no view is attached.
 */
package app.servers;

import app.dorneno.vpn.presentation.servers.ServerListPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer {
    public final ServerListPresenter presenter;

    @Override
    public void accept(Object it) {
        Throwable throwable = (Throwable) it;
        // The view is read when the error arrives, so whichever view is attached at that moment is
        // used.
        ServerListView view = presenter.view;
        if (view != null) {
            Intrinsics.checkNotNullExpressionValue(throwable, "it");
            view.showError(throwable);
        }
    }

    public ErrorConsumer(ServerListPresenter presenter) {
        this.presenter = presenter;
    }
}
