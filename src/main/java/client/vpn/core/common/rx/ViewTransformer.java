/*
 * An RxJava transformer applied with compose(). It ties an Observable's threads to a view's
 * loading indicator, so presenters need not repeat the scheduling.
 */
package client.vpn.core.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ui.base.BaseView;

/** Work on io, results on the main thread, the view's loading state around it. */
public final class ViewTransformer<T> implements ObservableTransformer<T, T> {
    private final BaseView view;

    public ViewTransformer(BaseView view) {
        this.view = view;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // doOnSubscribe turns loading on as soon as the chain is subscribed. doFinally turns it
        // off after completion, error or disposal, so the indicator is cleared whichever way the
        // stream ends.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.showLoading(true))
                .doFinally(() -> view.showLoading(false));
    }
}
