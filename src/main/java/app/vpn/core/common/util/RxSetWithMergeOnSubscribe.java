/*
 * Writes data into a Firestore document with merge semantics. The write is exposed both as a
 * Completable and as an Observable that emits a single TRUE. Each subscription issues its own
 * write, and the task's listener chooses between success and error.
 */
package app.vpn.core.common.util;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxSetWithMergeOnSubscribe implements CompletableOnSubscribe, ObservableOnSubscribe<Boolean> {
    public final DocumentReference docRef;
    public final Object data;

    public RxSetWithMergeOnSubscribe(DocumentReference docRef, Object data) {
        this.docRef = docRef;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // SetOptions.merge() keeps the document's fields that data does not name, unlike the plain
        // overwrite in RxSetOnSubscribe.
        docRef.set(data, SetOptions.merge()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        docRef.set(data, SetOptions.merge()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // TRUE is emitted before completion, so Observable callers get exactly one item to
                // react to. A failed write emits no item.
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
