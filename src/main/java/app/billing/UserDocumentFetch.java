/*
 * Maps a sign-in result to a read of users/<email> through AppUtils.rxGet. The authResult is
 * ignored, so only the email fixed at construction picks the document.
 */
package app.billing;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import app.vpn.util.AppUtils;

import io.reactivex.functions.Function;

public final class UserDocumentFetch<T, R> implements Function {
    public final String email;

    @Override
    public Object apply(Object authResult) {
        DocumentReference docRef = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(email);
        return AppUtils.rxGet(docRef);
    }

    public UserDocumentFetch(String email) {
        this.email = email;
    }
}
