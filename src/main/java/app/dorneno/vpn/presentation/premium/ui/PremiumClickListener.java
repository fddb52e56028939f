/*
 * Click handler shared by the premium screen's two plan cards and its buy button, branching on the
 * action code set at construction. Codes 1 and 2 only change the selected plan through
 * PremiumFragment.setPlanSelected. Code 0 reads which card is selected, picks a SKU from the
 * presenter's list and runs the billing flow on an RxJava stream whose observer goes into the
 * billing manager's disposables.
 */
package app.dorneno.vpn.presentation.premium.ui;

import app.billing.BillingFlowLauncher;
import app.billing.BillingFlowParamsCallable;
import app.billing.BillingManager;
import app.billing.ErrorReportRef;
import app.billing.ProductErrorHandler;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ext.Extensions;
import app.rx.SchedulerHolder;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.presentation.premium.PremiumPresenter;

import com.android.billingclient.api.SkuDetails;


import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * 0 starts a purchase, 1 selects the yearly card (view12) and 2 selects the view01 card.
     */
    public final int action;
    public final PremiumFragment fragment;

    public PremiumClickListener(int action, PremiumFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action == 2) {
                    this.fragment.setPlanSelected(false);
                    return;
                }
                throw null;
            } else {
                this.fragment.setPlanSelected(true);
            }
        } else {
            PremiumPresenter premiumPresenter = this.fragment.presenter;
            FragmentActivity activity = this.fragment.getActivity();
            // With the yearly card chosen, view01 is unselected, so the SKU at index 1 is bought.
            boolean isSelected = this.fragment.findViewCached(R$id.view01).isSelected();
            // With an empty SKU list the click does nothing.
            if (!premiumPresenter.skuDetailsList.isEmpty()) {
                // A selected view01 buys the first SKU, otherwise the second one
                SkuDetails skuDetails = premiumPresenter.skuDetailsList.get(!isSelected ? 1 : 0);
                BillingManager billingManager = premiumPresenter.billingRepository;
                // The chosen SKU is wrapped in a BillingFlowParamsCallable, and its result passes
                // through SchedulerHolder.scheduler via compose before reaching the observer.
                Observable observable = Observable.fromCallable(new BillingFlowParamsCallable(billingManager, skuDetails, null)).compose(SchedulerHolder.scheduler);
                // Each result goes to BillingFlowLauncher together with the activity, and errors
                // go to ProductErrorHandler; completion and subscription use RxJava's no-op
                // handlers.
                LambdaObserver lambdaObserver = new LambdaObserver(new BillingFlowLauncher(billingManager, activity),
                        new ProductErrorHandler(ErrorReportRef.INSTANCE), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                observable.subscribe(lambdaObserver);
                // The observer is added to the billing manager's disposables, tying this
                // subscription to that container.
                Extensions.addTo(lambdaObserver, billingManager.disposables);
            }
        }
    }
}
