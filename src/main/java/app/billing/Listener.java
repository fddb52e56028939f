/*
 * Firestore snapshot listener that turns document updates into User values on an RxJava emitter.
 * Errors are forwarded with onError. Existing documents are converted with
 * User.Companion.fromFirebase and emitted with onNext.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.ext.Extensions;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class Listener<T> implements EventListener {
    public final ObservableEmitter<User> emitter;

    @Override
    public void onEvent(Object obj, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        // Each call goes through Extensions.ifNotDisposed and is skipped when that returns null. A
        // snapshot arriving after the subscriber has left therefore makes no call on the emitter.
        if (error != null) {
            ObservableEmitter activeEmitter = Extensions.ifNotDisposed(emitter);
            if (activeEmitter != null) {
                activeEmitter.onError(error);
            }
        } else if (snapshot != null && snapshot.exists()) {
            User user = User.Companion.fromFirebase(snapshot);
            ObservableEmitter activeEmitter = Extensions.ifNotDisposed(emitter);
            if (activeEmitter != null) {
                activeEmitter.onNext(user);
            }
        }
    }

    public Listener(ObservableEmitter<User> emitter) {
        this.emitter = emitter;
    }
}
