/*
 * Builds a billing flow params builder for one sku on the calling thread and returns the builder
 * itself, not a built object. With no old sku the builder holds only a one-element sku list. With
 * an old sku it first reads the draft user's Firestore document by email and blocks until the
 * mapped user arrives. It then adds the old sku's b() value and the user's purchase token to the
 * builder, but only when that token is present.
 */
package app.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.util.AppUtils;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingFirstObserver;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Builds the billing flow params for the given sku. When an old sku is given, the current
 * user's purchase token is looked up so that the flow upgrades or downgrades it.
 */
public final class BillingFlowParamsCallable<V> implements Callable {
    public final BillingManager billingManager;
    public final SkuDetails skuDetails;
    public final SkuDetails oldSkuDetails;

    @Override
    public Object call() {
        d.b.a.a.f_2.a_2 paramsBuilder = new d.b.a.a.f_2.a_2(null);
        SkuDetails skuDetails = this.skuDetails;
        ArrayList<SkuDetails> list = new ArrayList<>();
        list.add(skuDetails);
        paramsBuilder.c = list;
        // Without an old sku no user lookup happens, so there is no Firestore read and no
        // blocking.
        if (oldSkuDetails != null) {
            // The repository is only checked for initialization here; an uninitialized one throws
            // before any lookup starts.
            if (this.billingManager.userRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                throw null;
            }
            User currentUser = User.Companion.getDraft();
            Observable userSource;
            if (currentUser != null) {
                DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("users").document(currentUser.getEmail());
                userSource = AppUtils.rxGet(document).map(UserMapper.INSTANCE);
            } else {
                // Without a draft user the source fails at once, so blockingGet below rethrows
                // this error instead of waiting.
                Throwable notFound = new Throwable("Not found");
                userSource = Observable.error(notFound);
            }
            // block until the first user arrives or the source fails
            BlockingFirstObserver observer = new BlockingFirstObserver();
            userSource.subscribe(observer);
            // A non-zero count means nothing has arrived yet; await then blocks the calling thread
            // until the first item or an error.
            if (observer.getCount() != 0L) {
                try {
                    observer.await();
                } catch (InterruptedException interrupted) {
                    // Disposing stops the Firestore subscription before the interrupt is rethrown.
                    observer.dispose();
                    throw ExceptionHelper.wrapOrThrow(interrupted);
                }
            }
            Object user = observer.blockingGet();
            if (user == null) {
                throw new NoSuchElementException();
            }
            String purchaseToken = ((User) user).getPurchaseToken();
            // A null token leaves the builder with only the sku list, the same as calling without
            // an old sku.
            if (purchaseToken != null) {
                Timber.i("========> makePurchase: upgrade or downgrade");
                paramsBuilder.a = oldSkuDetails.b();
                paramsBuilder.b = purchaseToken;
            }
        }
        return paramsBuilder;
    }

    public BillingFlowParamsCallable(BillingManager billingManager, SkuDetails skuDetails, SkuDetails oldSkuDetails) {
        this.billingManager = billingManager;
        this.skuDetails = skuDetails;
        this.oldSkuDetails = oldSkuDetails;
    }
}
