package app.privacy.ui;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.presentation.other.policy.PrivatePolicyPresenter;

import ui.base.BaseFragment;
import ui.base.BaseView;
import di.presenter.PresenterInjector;

import com.guardapp.vpn.R;

import f.i.b.h_2;

import javax.inject.Inject;

public final class PrivacyPolicyFragment extends BaseFragment<Object, PrivatePolicyPresenter> implements BaseView {
   @Inject
   public PrivatePolicyPresenter presenter;

   @Override
   public int getLayoutId() {
      return R.layout.fragment_private_policy;
   }

   @Override
   public void initViews() {
   }

   @Override
   public void p0() {
      super.p0();
   }

   @Override
   public void injectComponent(PresenterInjector appComponent) {
      h_2.e(appComponent, "appComponent");
      appComponent.inject(this);
   }

   @Override
   public BasePresenter<Object> createPresenter() {
      PrivatePolicyPresenter policyPresenter = this.presenter;
      if (policyPresenter == null) {
         h_2.i("presenter");
         throw null;
      } else {
         return policyPresenter;
      }
   }

   @Override
   public BaseView createView() {
      return (BaseView)this;
   }

   @Override
   public void onViewDestroyed() {
   }
}
