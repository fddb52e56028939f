/*
 * Adapts a Firestore write of one whole document to a Completable. Each subscription issues its
 * own set(), and the task's completion listener ends the stream.
 */
package app.vpn.core.common.util;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class RxSetOnSubscribe implements CompletableOnSubscribe {
    public final DocumentReference docRef;
    public final Object data;

    public RxSetOnSubscribe(DocumentReference docRef, Object data) {
        this.docRef = docRef;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Plain set() replaces the document's fields. The listener fires once, and on failure it
        // passes the task's exception to onError.
        docRef.set(data).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
