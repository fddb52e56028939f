package app.main.ads;

import app.dorneno.vpn.domain.model.AdsConfig;
import app.dorneno.vpn.presentation.main.MainPresenter;

public final class AdsConfigConsumer<T> implements e.c.r.b_2 {
  public final MainPresenter presenter;

  @Override
  public void c(Object it) {
    AdsConfig adsConfig = (AdsConfig) it;
    AdsConfigListener view = presenter.view;
    if (view != null) view.showAds(adsConfig);
  }

  public AdsConfigConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }
}
