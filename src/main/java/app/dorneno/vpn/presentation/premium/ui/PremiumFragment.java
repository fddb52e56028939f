package app.dorneno.vpn.presentation.premium.ui;

import app.billing.BillingManager;

import android.content.Context;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import ui.base.BaseFragment;
import ui.base.BaseView;

public final class PremiumFragment extends BaseFragment implements PremiumView, AdsFragment.AdsListener {
    public PremiumPresenter presenter;
    public HashMap viewCache;

    @Override
    public BasePresenter<PremiumView> createPresenter() {
        PremiumPresenter premiumPresenter = this.presenter;
        return premiumPresenter;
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
        setPlanSelected(true);
        ((LinearLayout) findViewCached(R$id.view12)).setOnClickListener(new PremiumClickListener(1, this));
        ((LinearLayout) findViewCached(R$id.view01)).setOnClickListener(new PremiumClickListener(2, this));
        ((TextView) findViewCached(R$id.btnGetPremium)).setOnClickListener(new PremiumClickListener(0, this));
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
                PremiumPresenter premiumPresenter = PremiumFragment.this.presenter;
                BillingManager billingManager = (BillingManager) premiumPresenter.billingRepository;
                Context contextApp = billingManager.contextApp;
                d_2 billingClient = new d_2(true, contextApp, billingManager);
                billingManager.billingClient = billingClient;
                billingManager.connect();
                billingManager.billingCallbacks = premiumPresenter;
            }
        });
    }

    public final void setPlanSelected(boolean yearSelected) {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R$id.view12);
        linearLayout.setSelected(yearSelected);
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(R$id.view01);
        linearLayout2.setSelected(!yearSelected);
        TextView textView = (TextView) findViewCached(R$id.labelDayFreeYear);
        textView.setSelected(yearSelected);
        TextView textView2 = (TextView) findViewCached(R$id.labelDayFreeMonth);
        textView2.setSelected(!yearSelected);
        TextView textView3 = (TextView) findViewCached(R$id.tvWeekYear);
        textView3.setSelected(yearSelected);
        TextView textView4 = (TextView) findViewCached(R$id.tvWeekMonth);
        textView4.setSelected(!yearSelected);
        updateButtonState();
    }

    public final void updateButtonState() {
        TextView textView = (TextView) findViewCached(R$id.btnGetPremium);
        LinearLayout linearLayout = (LinearLayout) findViewCached(R$id.view01);
        boolean z = false;
        if (linearLayout.isSelected()) {
            z = true;
        } else {
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(R$id.view12);
            if (linearLayout2.isSelected()) {
                z = true;
            }
        }
        textView.setActivated(z);
        TextView textView2 = (TextView) findViewCached(R$id.btnGetPremium);
        TextView textView3 = (TextView) findViewCached(R$id.btnGetPremium);
        textView2.setEnabled(textView3.isActivated());
    }

    @Override
    public void onTabChanged(int i) {
        FragmentActivity activity;
        if (i == 1 && (activity = getActivity()) != null) {
            AppUtils.setStatusBarColor(activity, R.color.colorBackgroundPremium, true);
        }
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void showPrices(long monthPriceMicros, long yearPriceMicros, long extraPriceMicros, String code) {
        Locale locale;
        // Pick the first locale whose currency symbol ends the given code
        try {
            Locale[] availableLocales = Locale.getAvailableLocales();
            int length = availableLocales.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                locale = availableLocales[i];
                Currency currency = Currency.getInstance(locale);
                String symbol = currency.getSymbol();
                if (code.endsWith(symbol)) {
                    break;
                }
                i++;
            }
        } catch (Exception unused) {
            locale = Locale.getDefault();
        }
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        String format = currencyInstance.format(((double) monthPriceMicros) / 1000000.0d);
        String format2 = currencyInstance.format(((double) yearPriceMicros) / 1000000.0d);
        String format3 = currencyInstance.format(((double) (yearPriceMicros * 2)) / 1000000.0d);
        String format4 = currencyInstance.format(((double) yearPriceMicros) / 4.8E7d);
        String format5 = currencyInstance.format(((double) monthPriceMicros) / 4000000.0d);
        TextView textView = (TextView) findViewCached(R$id.tvYear);
        textView.setText(String.format("%s/Año", Arrays.copyOf(new Object[]{format2}, 1)));
        TextView textView2 = (TextView) findViewCached(R$id.tvMonth);
        textView2.setText(String.format("%s/Mes", Arrays.copyOf(new Object[]{format}, 1)));
        TextView textView3 = (TextView) findViewCached(R$id.tvDiscount);
        textView3.setText(String.format("%s", Arrays.copyOf(new Object[]{format3}, 1)));
        TextView textView4 = (TextView) findViewCached(R$id.tvWeekYear);
        textView4.setText(String.format("%s/SEMANA", Arrays.copyOf(new Object[]{format4}, 1)));
        TextView textView5 = (TextView) findViewCached(R$id.tvWeekMonth);
        textView5.setText(String.format("%s/SEMANA", Arrays.copyOf(new Object[]{format5}, 1)));
        TextView textView6 = (TextView) findViewCached(R$id.tvDiscount);
        textView6.setVisibility(0);
        TextView textView7 = (TextView) findViewCached(R$id.tvDiscount);
        textView7.setVisibility(0);
        // Strike through the discount price
        textView7.setPaintFlags(textView7.getPaintFlags() | 16);
    }

    @Override
    public void updateAdsVisibility(boolean isPremium) {
        AppUtils.putPrefBoolean("KEY_PREMIUM", isPremium);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        MainActivity mainActivity = (MainActivity) activity;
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
        instance.setTimeInMillis(purchase != null ? purchase.getPurchaseTime() : 0);
        TextView textView3 = (TextView) findViewCached(R$id.tvPremiumInfo);
        textView3.setText(getString(R.string.text_premium_info, Extensions.formatDate(instance, null, 1)));
        if (showMessage) {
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
        updateButtonState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
