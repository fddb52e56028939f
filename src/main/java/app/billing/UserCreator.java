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
        Calendar calendar = Calendar.getInstance();
        pairs[1] = new Pair<>("createAt", Extensions.formatDate(calendar, null, 1));
        CountryFlags deviceInfoUtils = CountryFlags.INSTANCE;
        Context context = contextProvider.contextApp;
        if (context != null) {
            pairs[2] = new Pair<>("deviceInfo", CountryFlags.getDeviceInfo(context));
            HashMap hashMap = new HashMap<>(MapsKt.mapCapacity(3));
            MapsKt.putAll(hashMap, pairs);
            DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(email);
            RxSetOnSubscribe onSubscribe = new RxSetOnSubscribe(docRef, hashMap);
            CompletableCreate completable = new CompletableCreate(onSubscribe);
            return completable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contextApp");
        throw null;
    }

    public UserCreator(TrafficSyncer repository, String str) {
        this.contextProvider = repository;
        this.email = str;
    }
}
