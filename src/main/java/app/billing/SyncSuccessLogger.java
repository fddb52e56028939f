/*
 * RxJava Action that logs a debug message when the anonymous traffic sync completes successfully.
 */
package app.billing;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class SyncSuccessLogger implements Action {
    public static final SyncSuccessLogger INSTANCE = new SyncSuccessLogger();

    @Override
    public final void run() {
        Timber.d("syncAnonymous:TRAFFIC success");
    }
}
