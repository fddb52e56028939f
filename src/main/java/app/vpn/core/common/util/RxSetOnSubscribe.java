package app.vpn.core.common.util;

import d.d.d.o.f_2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class RxSetOnSubscribe implements CompletableOnSubscribe {
    public final f_2 docRef;
    public final Object data;

    public RxSetOnSubscribe(f_2 docRef, Object data) {
        this.docRef = docRef;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        docRef.set(data).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
