/*
 * Runs the premium purchase screen. initViews selects the yearly plan card and wires both plan
 * cards and the buy button to PremiumClickListener. The presenter then pushes prices through
 * showPrices, a finished purchase through onPurchaseCompleted and premium state through
 * updateAdsVisibility. Each emission of MyApp's stringListLiveData builds and connects a new
 * billing client for the presenter. Views are fetched through findViewCached, which memoizes
 * lookups in viewCache; both view-teardown callbacks clear that cache.
 */
package app.dorneno.vpn.presentation.premium.ui;

import app.billing.BillingManager;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.main.ads.AdsFragment;

import app.ext.Extensions;
import app.vpn.util.AppUtils;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.common.widget.SnackBarView;
import app.dorneno.vpn.presentation.main.MainActivity;
import app.dorneno.vpn.presentation.premium.PremiumPresenter;

import com.android.billingclient.api.Purchase;
import com.guardapp.vpn.R;

import d.b.a.a.d_2;

import di.presenter.PresenterInjector;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import ui.base.BaseFragment;
import ui.base.BaseView;

public final class PremiumFragment extends BaseFragment implements PremiumView, AdsFragment.AdsListener {
    /**
     * Handed back unchanged by createPresenter and read by PremiumClickListener and the live-data
     * observer; nothing in this class assigns it, so it has to be set before those run.
     */
    public PremiumPresenter presenter;
    /**
     * Maps a view id, boxed as Integer, to its View; it is created on first lookup and emptied
     * when the view hierarchy goes away, so views from an old hierarchy are not returned.
     */
    public HashMap viewCache;

    @Override
    public BasePresenter<PremiumView> createPresenter() {
        return this.presenter;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium;
    }

    @Override
    public void initViews() {
        // Selecting the year plan first leaves exactly one card selected, so the buy button starts
        // enabled; setPlanSelected already runs updateButtonState, which makes the call below a
        // repeat.
        setPlanSelected(true);
        // Action codes match PremiumClickListener: 1 selects the yearly card, 2 the view01 card,
        // and 0 starts the purchase.
        findViewCached(R$id.view12).setOnClickListener(new PremiumClickListener(1, this));
        findViewCached(R$id.view01).setOnClickListener(new PremiumClickListener(2, this));
        findViewCached(R$id.btnGetPremium).setOnClickListener(new PremiumClickListener(0, this));
        updateButtonState();
    }

    @Override
    public void injectComponent(PresenterInjector presenterInjector) {
        presenterInjector.injectPremium(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Every emission builds a new billing client and connects it for the presenter
        MyApp.getInstance().stringListLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The emitted value itself is ignored; only the emission triggers the rebuild.
                PremiumPresenter premiumPresenter = PremiumFragment.this.presenter;
                BillingManager billingManager = (BillingManager) premiumPresenter.billingRepository;
                Context contextApp = billingManager.contextApp;
                d_2 billingClient = new d_2(true, contextApp, billingManager);
                // connect runs only after the new client is stored on the manager, and
                // billingCallbacks is assigned after connect returns.
                billingManager.billingClient = billingClient;
                billingManager.connect();
                billingManager.billingCallbacks = premiumPresenter;
            }
        });
    }

    /**
     * true selects view12 and the year labels and clears the view01 and month labels; false does
     * the reverse, so exactly one plan stays selected.
     */
    public final void setPlanSelected(boolean yearSelected) {
        findViewCached(R$id.view12).setSelected(yearSelected);
        findViewCached(R$id.view01).setSelected(!yearSelected);
        findViewCached(R$id.labelDayFreeYear).setSelected(yearSelected);
        findViewCached(R$id.labelDayFreeMonth).setSelected(!yearSelected);
        findViewCached(R$id.tvWeekYear).setSelected(yearSelected);
        findViewCached(R$id.tvWeekMonth).setSelected(!yearSelected);
        updateButtonState();
    }

    /**
     * Activates the buy button when either plan card is selected and then copies activated into
     * enabled, so the button is clickable only while a plan is chosen.
     */
    public final void updateButtonState() {
        View button = findViewCached(R$id.btnGetPremium);
        boolean planSelected = false;
        if (findViewCached(R$id.view01).isSelected()) {
            planSelected = true;
        } else {
            if (findViewCached(R$id.view12).isSelected()) {
                planSelected = true;
            }
        }
        button.setActivated(planSelected);
        button.setEnabled(button.isActivated());
    }

    @Override
    public void onTabChanged(int position) {
        FragmentActivity activity;
        // Only tab position 1 recolours the status bar, and only while the fragment is attached to
        // an activity.
        if (position == 1 && (activity = getActivity()) != null) {
            AppUtils.setStatusBarColor(activity, R.color.colorBackgroundPremium, true);
        }
    }

    @Override
    public void onViewDestroyed() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Amounts arrive in micro-units, so each one is divided by 1,000,000 before formatting; for
     * example, 4,990,000 becomes 4.99.
     */
    @Override
    public void showPrices(long monthPriceMicros, long yearPriceMicros, long extraPriceMicros, String code) {
        Locale locale;
        // Pick the first locale whose currency symbol ends the given code
        try {
            Locale[] availableLocales = Locale.getAvailableLocales();
            int index = 0;
            while (true) {
                if (index >= availableLocales.length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                locale = availableLocales[index];
                if (code.endsWith(Currency.getInstance(locale).getSymbol())) {
                    break;
                }
                index++;
            }
        } catch (Exception unused) {
            locale = Locale.getDefault();
        }
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        String monthPrice = currencyFormat.format(((double) monthPriceMicros) / 1000000.0d);
        String yearPrice = currencyFormat.format(((double) yearPriceMicros) / 1000000.0d);
        // The struck-through reference price is twice the yearly price: 24,000,000 micros gives
        // 48.00.
        String discountPrice = currencyFormat.format(((double) (yearPriceMicros * 2)) / 1000000.0d);
        // 4.8E7 is 48 times 1,000,000, so this is the yearly price per week over 48 weeks:
        // 24,000,000 micros gives 0.50.
        String yearWeekPrice = currencyFormat.format(((double) yearPriceMicros) / 4.8E7d);
        // 4,000,000 is 4 times 1,000,000, so this is the monthly price per week over 4 weeks:
        // 4,990,000 micros gives 1.2475, which is formatted to the currency's digits.
        String monthWeekPrice = currencyFormat.format(((double) monthPriceMicros) / 4000000.0d);
        ((TextView) findViewCached(R$id.tvYear)).setText(String.format("%s/Año", yearPrice));
        ((TextView) findViewCached(R$id.tvMonth)).setText(String.format("%s/Mes", monthPrice));
        TextView discount = (TextView) findViewCached(R$id.tvDiscount);
        discount.setText(String.format("%s", discountPrice));
        ((TextView) findViewCached(R$id.tvWeekYear)).setText(String.format("%s/SEMANA", yearWeekPrice));
        ((TextView) findViewCached(R$id.tvWeekMonth)).setText(String.format("%s/SEMANA", monthWeekPrice));
        discount.setVisibility(View.VISIBLE);
        // Strike through the discount price
        discount.setPaintFlags(discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void updateAdsVisibility(boolean isPremium) {
        AppUtils.putPrefBoolean("KEY_PREMIUM", isPremium);
        FragmentActivity activity = getActivity();
        // A null host or a host that is not a MainActivity becomes null here, which skips the ads
        // update.
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            FragmentManager l = mainActivity.getSupportFragmentManager();
            // Fragments that are not AdsFragments map to null and the loop continues; the first
            // AdsFragment ends the loop, and an exhausted list leaves null.
            Iterator<Fragment> it = l.getFragments().iterator();
            AdsFragment adsFragment;
            while (true) {
                if (!it.hasNext()) {
                    adsFragment = null;
                    break;
                }
                Fragment next = it.next();
                if (!(next instanceof AdsFragment)) {
                    next = null;
                }
                adsFragment = (AdsFragment) next;
                if (adsFragment != null) {
                    break;
                }
            }
            if (adsFragment != null) {
                FrameLayout frameLayout;
                int i;
                if (isPremium) {
                    frameLayout = (FrameLayout) adsFragment.findViewCached(R$id.adsContainer);
                    i = 8;
                } else {
                    frameLayout = (FrameLayout) adsFragment.findViewCached(R$id.adsContainer);
                    i = 0;
                }
                frameLayout.setVisibility(i);
            }
        }
    }

    @Override
    public void onPurchaseCompleted(int index, boolean showMessage, Purchase purchase) {
        AppUtils.putPrefBoolean("KEY_PREMIUM", true);
        LinearLayout linearLayout = (LinearLayout) findViewCached(R$id.viewOptions);
        linearLayout.setVisibility(8);
        TextView textView = (TextView) findViewCached(R$id.btnGetPremium);
        textView.setVisibility(8);
        TextView textView2 = (TextView) findViewCached(R$id.tvPremiumInfo);
        textView2.setVisibility(0);
        Calendar instance = Calendar.getInstance();
        // With no purchase the time is 0, so the date shown is the epoch.
        instance.setTimeInMillis(purchase != null ? purchase.getPurchaseTime() : 0);
        TextView textView3 = (TextView) findViewCached(R$id.tvPremiumInfo);
        textView3.setText(getString(R.string.text_premium_info, Extensions.formatDate(instance, null, 1)));
        if (showMessage) {
            // index 0 picks the new-purchase message; any other value picks the upgrade message.
            String string = getString(index == 0 ? R.string.message_get_premium_success : R.string.message_upgrade_premium_success);
            FragmentActivity activity2 = getActivity();
            if (!(activity2 instanceof MainActivity)) {
                activity2 = null;
            }
            MainActivity mainActivity = (MainActivity) activity2;
            if (mainActivity != null) {
                FragmentManager l = mainActivity.getSupportFragmentManager();
                Iterator<Fragment> it = l.getFragments().iterator();
                AdsFragment adsFragment;
                while (true) {
                    if (!it.hasNext()) {
                        adsFragment = null;
                        break;
                    }
                    Fragment next = it.next();
                    if (!(next instanceof AdsFragment)) {
                        next = null;
                    }
                    adsFragment = (AdsFragment) next;
                    if (adsFragment != null) {
                        break;
                    }
                }
                if (adsFragment != null) {
                    SnackBarView snackBarView = (SnackBarView) adsFragment.findViewCached(R$id.snackBar);
                    snackBarView.setMessage(string);
                    snackBarView.show();
                }
            }
        }
        // Recomputes the now-hidden button's state from the plan cards, which keep their
        // selection.
        updateButtonState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns the cached View for an id, or else looks it up under the fragment's root view and
     * caches it. While there is no root it returns null without caching. A stored null reads back
     * as a miss, so an id missing from the layout is searched again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
