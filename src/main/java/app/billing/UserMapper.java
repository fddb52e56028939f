/*
 * RxJava function that casts its input to a Firestore DocumentSnapshot and converts it to a User
 * with User.Companion.fromFirebase. The single stateless INSTANCE is shared by every caller.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.functions.Function;

public final class UserMapper<T, R> implements Function {
    public static final UserMapper INSTANCE = new UserMapper<>();

    @Override
    public Object apply(Object obj) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        return User.Companion.fromFirebase(snapshot);
    }
}
