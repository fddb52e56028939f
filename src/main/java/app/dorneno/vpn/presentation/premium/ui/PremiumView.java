package app.dorneno.vpn.presentation.premium.ui;

import ui.base.BaseView;

import com.android.billingclient.api.Purchase;

/**
 * Contract PremiumFragment implements for its presenter: show micro-unit prices with a currency
 * code, report a completed purchase, and toggle ads by premium state.
 */
public interface PremiumView extends BaseView {
    void onPurchaseCompleted(int index, boolean showMessage, Purchase purchase);

    void showPrices(long monthPriceMicros, long yearPriceMicros, long extraPriceMicros, String code);

    void updateAdsVisibility(boolean isPremium);
}
