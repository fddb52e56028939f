package app.billing;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.ktx.Firebase;
import app.vpn.util.AppUtils;

import d.d.b.a.f.a.tl;

import io.reactivex.functions.Function;

public final class UserDocumentFetch<T, R> implements Function {
    public final String email;

    @Override
    public Object apply(Object authResult) {
        DocumentReference docRef = tl.E0(Firebase.INSTANCE).a("users").e(email);
        return AppUtils.rxGet(docRef);
    }

    public UserDocumentFetch(String str) {
        this.email = str;
    }
}
