package app.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.ktx.Firebase;

import d.d.b.a.f.a.tl;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Executor;

public final class UserFetcher<T> implements ObservableOnSubscribe<User> {
    public final User user;

    @Override
    public final void subscribe(final ObservableEmitter<User> emitter) {
        DocumentReference docRef = tl.E0(Firebase.INSTANCE).a("users").e(user.getEmail());
        Listener listener = new Listener<>(emitter);
        Executor executor = Executors.DEFAULT_CALLBACK_EXECUTOR;
        AppUtils.checkNotNull(executor, "Provided executor must not be null.");
        AppUtils.checkNotNull(listener, "Provided EventListener must not be null.");
        // Snapshot listener without metadata changes
        EventManager.ListenOptions options = new EventManager.ListenOptions();
        options.a = false;
        options.b = false;
        options.c = false;
        emitter.setCancellable(docRef.a(executor, options, null, listener)::remove);
    }

    public UserFetcher(User user) {
        this.user = user;
    }
}
