package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.android.billingclient.api.Purchase;

import d.d.b.a.f.a.tl;
import kotlin.collections.CollectionsKt;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Writes the given fields into the user's Firestore document, then returns the purchase
 * wrapped by k1.v.
 */
public final class UserPurchaseSaveCallable<V> implements Callable {
    public final User user;
    public final Map updates;
    public final Purchase purchase;

    @Override
    public Object call() {
        tl.E0(d.d.d.t.a_2.a).a("users").e(user.getEmail()).b(updates, d.d.d.o.a0.d_4);
        return CollectionsKt.listOf(purchase);
    }

    public UserPurchaseSaveCallable(User user, Map updates, Purchase purchase) {
        this.user = user;
        this.updates = updates;
        this.purchase = purchase;
    }
}
