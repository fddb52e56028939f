/*
 * A no-op RxJava Action, shared through its single INSTANCE, for callers that need an action which
 * does nothing.
 */
package app.main.ads;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
