/*
 * An RxJava consumer that casts each emitted item to AdsConfig and passes it to the presenter's
 * current view, dropping the item when no view is attached.
 */
package app.main.ads;

import app.dorneno.vpn.domain.model.AdsConfig;
import app.dorneno.vpn.presentation.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class AdsConfigConsumer<T> implements Consumer {
  public final MainPresenter presenter;

  @Override
  public void accept(Object it) {
    AdsConfig adsConfig = (AdsConfig) it;
    AdsConfigListener view = presenter.view;
    if (view != null) view.showAds(adsConfig);
  }

  public AdsConfigConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }
}
