/*
 * Maps a Firestore document snapshot to a User through User.Companion.fromFirebase, exposed as a
 * shared stateless RxJava Function instance.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.functions.Function;

public final class UserMapper2<T, R> implements Function<DocumentSnapshot, User> {
    public static final UserMapper2 INSTANCE = new UserMapper2();

    @Override // Function
    public final User apply(DocumentSnapshot snapshot) {
        return User.Companion.fromFirebase(snapshot);
    }
}
