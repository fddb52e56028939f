package app.dorneno.vpn.presentation.premium.ui;

import app.billing.BillingFlowLauncher;
import app.billing.BillingFlowParamsCallable;
import app.billing.BillingManager;
import app.billing.ErrorReportRef;
import app.billing.ProductErrorHandler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.ext.Extensions;
import app.rx.SchedulerHolder;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.presentation.premium.PremiumPresenter;

import com.android.billingclient.api.SkuDetails;


import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class PremiumClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public PremiumClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((PremiumFragment) this.fragment).setPlanSelected(false);
                    return;
                }
                throw null;
            } else {
                ((PremiumFragment) this.fragment).setPlanSelected(true);
            }
        } else {
            PremiumFragment premiumFragment = (PremiumFragment) this.fragment;
            PremiumPresenter premiumPresenter = premiumFragment.presenter;
            FragmentActivity activity = premiumFragment.getActivity();
            LinearLayout linearLayout = (LinearLayout) ((PremiumFragment) this.fragment).findViewCached(R$id.view01);
            boolean isSelected = linearLayout.isSelected();
            if (!premiumPresenter.skuDetailsList.isEmpty()) {
                // A selected view01 buys the first SKU, otherwise the second one
                SkuDetails skuDetails = premiumPresenter.skuDetailsList.get(!isSelected ? 1 : 0);
                BillingManager billingManager = (BillingManager) premiumPresenter.billingRepository;
                BillingFlowParamsCallable billingFlowParamsCallable = new BillingFlowParamsCallable(billingManager, skuDetails, null);
                Observable observable = Observable.fromCallable(billingFlowParamsCallable).compose(SchedulerHolder.scheduler);
                BillingFlowLauncher billingFlowLauncher = new BillingFlowLauncher(billingManager, activity);
                ProductErrorHandler productErrorHandler = new ProductErrorHandler(ErrorReportRef.INSTANCE);
                Action emptyAction = Functions.EMPTY_ACTION;
                Consumer emptyConsumer = Functions.emptyConsumer();
                LambdaObserver lambdaObserver = new LambdaObserver(billingFlowLauncher, productErrorHandler, emptyAction, emptyConsumer);
                observable.subscribe(lambdaObserver);
                Extensions.addTo(lambdaObserver, billingManager.disposables);
            }
        }
    }
}
