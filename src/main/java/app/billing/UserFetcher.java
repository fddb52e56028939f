/*
 * Observable source that streams the users/<email> Firestore document for the given User. On
 * subscribe it registers a Listener on Firestore's default callback executor, and that Listener
 * maps each snapshot to a User. The registration is removed when the subscriber disposes, so each
 * subscription owns exactly one listener.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.ktx.Firebase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Executor;

public final class UserFetcher<T> implements ObservableOnSubscribe<User> {
    public final User user;

    @Override
    public final void subscribe(final ObservableEmitter<User> emitter) {
        DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(user.getEmail());
        Listener listener = new Listener<>(emitter);
        Executor executor = Executors.DEFAULT_CALLBACK_EXECUTOR;
        AppUtils.checkNotNull(executor, "Provided executor must not be null.");
        AppUtils.checkNotNull(listener, "Provided EventListener must not be null.");
        // Snapshot listener without metadata changes
        EventManager.ListenOptions options = new EventManager.ListenOptions();
        // With these flags false, changes that touch only metadata raise no event, so subscribers
        // see only content updates.
        options.includeDocumentMetadataChanges = false;
        options.includeQueryMetadataChanges = false;
        options.waitForSyncWhenOnline = false;
        // setCancellable ties the registration to the subscription, so disposing the Observable
        // removes the Firestore listener.
        emitter.setCancellable(docRef.addSnapshotListenerInternal(executor, options, null, listener)::remove);
    }

    public UserFetcher(User user) {
        this.user = user;
    }
}
