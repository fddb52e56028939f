package app.billing;

import app.dorneno.vpn.domain.model.User;

import com.android.billingclient.api.SkuDetails;

import d.d.b.a.f.a.tl;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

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
        if (oldSkuDetails != null) {
            if (this.billingManager.userRepository == null) {
                f.i.b.h_2.i("userRepository");
                throw null;
            }
            User currentUser = User.Companion.getDraft();
            e.c.h_2 userSource;
            if (currentUser != null) {
                d.d.d.o.f_2 document = tl.E0(d.d.d.t.a_2.a).a("users").e(currentUser.getEmail());
                userSource = c.v.s.g0(document).d(UserDocumentMapper.INSTANCE);
            } else {
                Throwable notFound = new Throwable("Not found");
                e.c.s.b.a_2.d_2 errorSupplier = new e.c.s.b.a_2.d_2<>(notFound);
                userSource = new e.c.s.e.b.g_2<>(errorSupplier);
            }
            // block until the first user arrives or the source fails
            e.c.s.d.c_2 observer = new e.c.s.d.c_2();
            userSource.a(observer);
            if (observer.getCount() != 0L) {
                try {
                    observer.await();
                } catch (InterruptedException interrupted) {
                    observer.f();
                    throw e.c.s.h.c_2.a(interrupted);
                }
            }
            Throwable failure = observer.c;
            if (failure != null) {
                throw e.c.s.h.c_2.a(failure);
            }
            Object user = observer.b;
            if (user == null) {
                throw new NoSuchElementException();
            }
            String purchaseToken = ((User) user).getPurchaseToken();
            if (purchaseToken != null) {
                i.a.a_2.d("========> makePurchase: upgrade or downgrade");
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
