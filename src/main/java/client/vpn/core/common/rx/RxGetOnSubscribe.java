/*
 * Turns a one-time Firestore read of either a query or a single document into an Observable of one
 * item. The constructor used decides the source and leaves the other field null.
 */
package client.vpn.core.common.rx;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxGetOnSubscribe<T> implements ObservableOnSubscribe<T> {
    public final Query query;
    public final DocumentReference docRef;

    public RxGetOnSubscribe(Query query) {
        this.query = query;
        this.docRef = null;
    }

    public RxGetOnSubscribe(DocumentReference docRef) {
        this.query = null;
        this.docRef = docRef;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<T> emitter) {
        // The query is read when it is set, otherwise the document. The result is cast unchecked
        // to T, so the caller's T must match the QuerySnapshot or DocumentSnapshot that the chosen
        // source produces. A mismatch fails with ClassCastException where the item is used.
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
