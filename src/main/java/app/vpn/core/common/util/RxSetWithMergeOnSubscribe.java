package app.vpn.core.common.util;

import d.d.d.o.a0;
import d.d.d.o.f_2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxSetWithMergeOnSubscribe implements CompletableOnSubscribe, ObservableOnSubscribe<Boolean> {
    public final f_2 docRef;
    public final Object data;

    public RxSetWithMergeOnSubscribe(f_2 docRef, Object data) {
        this.docRef = docRef;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        docRef.b(data, a0.d_4).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        docRef.b(data, a0.d_4).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
