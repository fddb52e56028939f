/*
 * Turns billing callbacks into view updates: product details are reordered and priced, and each
 * purchase result sets ad visibility. view must be set before a purchase callback or a two-product
 * response arrives, since both use it.
 */
package app.dorneno.vpn.presentation.premium;

import app.billing.BillingManager;
import app.dorneno.vpn.billing.BillingCallbacks;
import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.presentation.premium.ui.PremiumView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class PremiumPresenter extends BasePresenter<PremiumView> implements BillingCallbacks {
    public BillingManager billingRepository;
    /** The products in the order of MyApp's product ids: monthly, yearly. */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    @Override
    public void onSkuDetailsResponse(List<? extends SkuDetails> list) {
        // The outer loop follows MyApp's id list, so ids [m, y] with a response [y, m] give [m,
        // y]. Products whose id is not listed are dropped.
        List<SkuDetails> sorted = new ArrayList<>();
        for (String sku : MyApp.getInstance().stringListLiveData.getValue()) {
            for (SkuDetails skuDetails : list) {
                if (sku.equals(skuDetails.getSku())) {
                    sorted.add(skuDetails);
                }
            }
        }
        skuDetailsList = sorted;
        // Prices show only when exactly two products match, both in micros with the first
        // product's currency. Any other count still replaces skuDetailsList.
        if (sorted.size() == 2) {
            view.showPrices(sorted.get(0).getPriceAmountMicros(), sorted.get(1).getPriceAmountMicros(), 0,
                    sorted.get(0).getPriceCurrencyCode());
        }
    }

    @Override
    public void onPurchase(Purchase purchase, boolean isPurchasedFromVPNService) {
        if (purchase != null) {
            view.onPurchaseCompleted(0, isPurchasedFromVPNService, purchase);
        }
        // This also runs for null: a purchase passes true and null passes false.
        view.updateAdsVisibility(purchase != null);
    }
}
