/*
 * Presenter for an AdsConfigListener view. Its start reports an app launch through the repository
 * and subscribes to the ads configuration from settingsRepository.
 */
package app.dorneno.vpn.presentation.main;

import app.dorneno.vpn.common.base.BasePresenter;

import app.dorneno.vpn.billing.BillingStateListener;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.main.ads.AdsConfigListener;
import app.main.ads.AdsConfigConsumer;
import app.main.ads.ErrorLogFunction;
import app.main.ads.FunctionConsumer;
import app.ext.Extensions;
import app.rx.SchedulerHolder;
import app.vpn.core.common.util.SyncType;

public final class MainPresenter extends BasePresenter<AdsConfigListener> {

    public SkuQueryListener repository;
    public BillingStateListener settingsRepository;

    /** Records the launch (anonymous device record) and loads the ads config for the view. */
    public final void start() {
        repository.syncData(SyncType.LAUNCH, null, 0, 0);
        // The subscription is added to the presenter's composite disposable. The config goes to an
        // AdsConfigConsumer bound to this presenter, and errors go to ErrorLogFunction through
        // FunctionConsumer.
        Extensions.addTo(settingsRepository.getAdsConfig().compose(SchedulerHolder.scheduler)
                .subscribe(new AdsConfigConsumer(this), new FunctionConsumer(ErrorLogFunction.INSTANCE)), getCompositeDisposable());
    }

}
