/*
 * Fragment for the privacy policy screen: it inflates fragment_private_policy, gets its presenter
 * by injection and acts as its own view, doing no view setup of its own.
 */
package app.privacy.ui;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.presentation.other.policy.PrivatePolicyPresenter;

import ui.base.BaseFragment;
import ui.base.BaseView;
import di.presenter.PresenterInjector;

import com.guardapp.vpn.R;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class PrivacyPolicyFragment extends BaseFragment<BaseView, PrivatePolicyPresenter> implements BaseView {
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
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void injectComponent(PresenterInjector appComponent) {
      Intrinsics.checkNotNullParameter(appComponent, "appComponent");
      // Injection must run before createPresenter, because createPresenter reads the field this
      // call fills.
      appComponent.injectPrivacyPolicy(this);
   }

   @Override
   public BasePresenter<BaseView> createPresenter() {
      // If the presenter was never injected, this throws UninitializedPropertyAccessException
      // instead of returning null.
      PrivatePolicyPresenter policyPresenter = this.presenter;
      if (policyPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      } else {
         return policyPresenter;
      }
   }

   @Override
   public BaseView createView() {
      return this;
   }

   @Override
   public void onViewDestroyed() {
   }
}
