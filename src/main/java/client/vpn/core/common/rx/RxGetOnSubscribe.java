package client.vpn.core.common.rx;

import com.google.android.gms.tasks.Task;

import d.d.d.o.f_2;
import d.d.d.o.w;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxGetOnSubscribe<T> implements ObservableOnSubscribe<T> {
    public final w query;
    public final f_2 docRef;

    public RxGetOnSubscribe(w query) {
        this.query = query;
        this.docRef = null;
    }

    public RxGetOnSubscribe(f_2 docRef) {
        this.query = null;
        this.docRef = docRef;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<T> emitter) {
        Task<?> pending = query != null ? query.get() : docRef.get();
        pending.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onNext((T) task.getResult());
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
