/*
 * Applied with compose(SchedulerHolder.scheduler). The single raw static instance serves any
 * element type and both Observable and Completable, making the same two calls for each.
 * subscribeOn only moves where the upstream subscription starts, while everything after observeOn,
 * the subscriber included, runs on the main thread.
 */
package app.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs the work on the io scheduler and delivers on Android's main thread. */
public final class SchedulerHolder<T> implements ObservableTransformer<T, T>, CompletableTransformer {

    public static final SchedulerHolder scheduler = new SchedulerHolder();

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
