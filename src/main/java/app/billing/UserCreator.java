package app.billing;

import android.content.Context;

import app.vpn.core.common.util.DeviceInfoUtils;
import app.vpn.core.common.util.RxSetOnSubscribe;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.ktx.Firebase;

import d.d.b.a.f.a.tl;
import d.e.k1;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.HashMap;

public final class UserCreator<T, R> implements Function {
    public final UserRepository contextProvider;
    public final String email;

    @Override
    public Object apply(Object authResult) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("email", email);
        Calendar calendar = Calendar.getInstance();
        pairs[1] = new Pair<>("createAt", k1.J(calendar, null, 1));
        DeviceInfoUtils deviceInfoUtils = DeviceInfoUtils.INSTANCE;
        Context context = contextProvider.contextApp;
        if (context != null) {
            pairs[2] = new Pair<>("deviceInfo", DeviceInfoUtils.getDeviceInfo(context));
            HashMap hashMap = new HashMap<>(k1.y(3));
            f.h.a_2.b(hashMap, pairs);
            DocumentReference docRef = tl.E0(Firebase.INSTANCE).a("users").e(email);
            RxSetOnSubscribe onSubscribe = new RxSetOnSubscribe(docRef, hashMap);
            CompletableCreate completable = new CompletableCreate(onSubscribe);
            return completable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contextApp");
        throw null;
    }

    public UserCreator(UserRepository repository, String str) {
        this.contextProvider = repository;
        this.email = str;
    }
}
