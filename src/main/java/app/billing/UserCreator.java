/*
 * Maps a sign-up result to a Completable that writes a new user document at users/<email>. The
 * document holds the email, the current date formatted by Extensions.formatDate, and device info
 * read through the given TrafficSyncer's context. The incoming authResult is ignored.
 */
package app.billing;

import android.content.Context;

import app.vpn.core.common.util.CountryFlags;
import app.vpn.core.common.util.RxSetOnSubscribe;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.ext.Extensions;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.HashMap;

public final class UserCreator<T, R> implements Function {
    public final TrafficSyncer contextProvider;
    public final String email;

    @Override
    public Object apply(Object authResult) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("email", email);
        pairs[1] = new Pair<>("createAt", Extensions.formatDate(Calendar.getInstance(), null, 1));
        Context context = contextProvider.contextApp;
        // contextApp must be set before apply runs. When it is null, Kotlin's
        // UninitializedPropertyAccessException is thrown and no write is built.
        if (context != null) {
            pairs[2] = new Pair<>("deviceInfo", CountryFlags.getDeviceInfo(context));
            // All three pairs are filled by this point, and mapCapacity(3) sizes the map for them.
            HashMap userData = new HashMap<>(MapsKt.mapCapacity(3));
            MapsKt.putAll(userData, pairs);
            DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(email);
            // The write is deferred, because CompletableCreate runs RxSetOnSubscribe only once the
            // Completable is subscribed.
            return new CompletableCreate(new RxSetOnSubscribe(docRef, userData));
        }
        Intrinsics.throwUninitializedPropertyAccessException("contextApp");
        throw null;
    }

    public UserCreator(TrafficSyncer repository, String email) {
        this.contextProvider = repository;
        this.email = email;
    }
}
