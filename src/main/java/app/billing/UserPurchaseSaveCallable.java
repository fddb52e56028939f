/*
 * Merges the update map into the users document keyed by the user's email, then returns a
 * one-element list holding the purchase.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import kotlin.collections.CollectionsKt;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Writes the given fields into the user's Firestore document, then returns the purchase
 * wrapped in a list.
 */
public final class UserPurchaseSaveCallable<V> implements Callable {
    public final User user;
    public final Map updates;
    public final Purchase purchase;

    @Override
    public Object call() {
        // SetOptions.merge keeps fields not named in the map and creates the document if it is
        // missing. The returned task is not awaited, so the call returns before the write
        // finishes.
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(user.getEmail()).set(updates, SetOptions.merge());
        return CollectionsKt.listOf(purchase);
    }

    public UserPurchaseSaveCallable(User user, Map updates, Purchase purchase) {
        this.user = user;
        this.updates = updates;
        this.purchase = purchase;
    }
}
