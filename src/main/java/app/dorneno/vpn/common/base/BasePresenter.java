/*
 * Base for the presenters: the view is set from outside, and subscriptions go into one
 * CompositeDisposable. On ON_DESTROY they are disposed with clear(), which leaves the container
 * able to accept later additions.
 */
package app.dorneno.vpn.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> implements LifecycleObserver {

    public V view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        compositeDisposable.clear();
    }
}
