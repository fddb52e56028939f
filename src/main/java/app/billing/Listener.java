package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import d.e.k1;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class Listener<T> implements EventListener {
    public final ObservableEmitter<User> emitter;

    @Override
    public void onEvent(Object obj, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        if (error != null) {
            ObservableEmitter activeEmitter = k1.d(emitter);
            if (activeEmitter != null) {
                ((ObservableCreate.CreateEmitter) activeEmitter).c(error);
            }
        } else if (snapshot != null && snapshot.a()) {
            User fromFirebase = User.Companion.fromFirebase(snapshot);
            ObservableEmitter activeEmitter = k1.d(emitter);
            if (activeEmitter != null) {
                ((ObservableCreate.CreateEmitter) activeEmitter).d(fromFirebase);
            }
        }
    }

    public Listener(ObservableEmitter<User> emitter) {
        this.emitter = emitter;
    }
}
