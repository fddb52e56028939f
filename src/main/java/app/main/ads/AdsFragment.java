/*
 * Main screen fragment wired through BaseFragment's hooks. injectComponent fills presenter,
 * createPresenter and createView hand back the presenter and this fragment, initViews builds the
 * pager and bottom bar, and afterViews starts the presenter. AdsConfig arrives through showAds.
 * View lookups go through findViewCached, whose cache lasts until onViewDestroyed.
 */
package app.main.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.AdsConfig;
import app.dorneno.vpn.presentation.main.MainPresenter;
import app.dorneno.vpn.presentation.premium.ui.PremiumFragment;
import app.vpn.util.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import event.ChangeTabEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import ui.base.BaseFragment;
import ui.base.BaseView;
import vpn.client.core.ui.home.HomeFragment;
import vpn.client.core.ui.profile.EditProfileFragment;

/** The main screen: Home / Premium / Profile pages, the bottom bar, the banner and the interstitial. */
public final class AdsFragment extends BaseFragment implements AdsConfigListener {

    public interface AdsListener {
        void onTabChanged(int position);
    }

    public MainPresenter presenter;
    public InterstitialAd interstitialAd;
    public AdView banner;
    public HashMap viewCache;
    /**
     * Created once with the fragment and reused by the adapter. The order matches navIds, so index
     * 0 is Home, 1 is Premium and 2 is Profile.
     */
    public final List<Fragment> tabs = Arrays.asList(new HomeFragment(), new PremiumFragment(), new EditProfileFragment());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads;
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectMain(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void initViews() {
        ViewPager pager = (ViewPager) findViewCached(R.id.mainPager);
        // With this behavior only the page shown reaches RESUMED; the others stay STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment for that position is
                // attached yet, so the held instances are the ones it adds.
                return tabs.get(position);
            }
        });
        int[] navIds = {R.id.navHome, R.id.navPremium, R.id.navProfile};
        for (int i = 0; i < navIds.length; i++) {
            int index = i;
            findViewCached(navIds[i]).setOnClickListener(v -> pager.setCurrentItem(index));
            // Only Home starts selected, matching the pager's initial page 0.
            findViewCached(navIds[i]).setSelected(i == 0);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one item selected: position 2 selects navProfile and clears the
                // other two. Then every page implementing AdsListener receives the position,
                // whether or not it is the page shown.
                for (int i = 0; i < navIds.length; i++) findViewCached(navIds[i]).setSelected(i == position);
                for (Fragment tab : tabs) {
                    if (tab instanceof AdsListener) ((AdsListener) tab).onTabChanged(position);
                }
            }
        });
    }

    @Override
    public void afterViews() {
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so ChangeTabEvent reaches this fragment only while it is started.
        AppUtils.registerEventBus(this);
    }

    @Override
    public void onStop() {
        AppUtils.unregisterEventBus(this);
        super.onStop();
    }

    /**
     * The pager clamps the index to its pages, so tabIndex 5 shows the last page and -1 shows the
     * first.
     */
    @Subscribe
    public void onChangeTab(ChangeTabEvent event) {
        ((ViewPager) findViewCached(R.id.mainPager)).setCurrentItem(event.tabIndex);
    }

    @Override
    public void showAds(AdsConfig adsConfig) {
        banner = new AdView(getContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(adsConfig.getBanner());
        ((FrameLayout) findViewCached(R.id.adsContainer)).addView(banner);
        // Read once here: KEY_PREMIUM true gives GONE and false gives VISIBLE. The banner loads
        // either way.
        findViewCached(R.id.adsContainer).setVisibility(AppUtils.getPrefBoolean("KEY_PREMIUM") ? View.GONE : View.VISIBLE);
        banner.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(adsConfig.getShow());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Checks the cache, then getView(). It returns null before the view exists or when the id is
     * absent, and a null entry is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        // Dropping the cache stops views of the destroyed layout from being returned later. The
        // banner is destroyed but remains in the field.
        if (viewCache != null) viewCache.clear();
        if (banner != null) banner.destroy();
    }
}
