package app.ui.splash;

import android.animation.Animator;
import android.view.View;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.presentation.main.MainActivity;
import app.dorneno.vpn.presentation.splash.SplashPresenter;

import ui.base.BaseFragment;
import ui.base.BaseView;

import com.airbnb.lottie.LottieAnimationView;
import com.guardapp.vpn.R;

import d.e.k1;

import di.presenter.PresenterInjector;

import e.c.n;
import e.c.s.e.b.l;

import f.i.b.h_2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SplashFragment extends BaseFragment implements SplashView {

   public SplashPresenter presenter;
   public HashMap viewCache;

   public Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
         SplashPresenter splashPresenter = SplashFragment.this.presenter;
         if (splashPresenter == null) {
            h_2.i("presenter");
            throw null;
         }
         // emit once after a short delay, then hand the result to the presenter
         Boolean item = Boolean.TRUE;
         Objects.requireNonNull(item, "item is null");
         l just = new l<>(item);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         n scheduler = e.c.u.a_2.b;
         Objects.requireNonNull(unit, "unit is null");
         Objects.requireNonNull(scheduler, "scheduler is null");
         e.c.h_2 delayed = new e.c.s.e.b.c_2<>(just, 500L, unit, scheduler, false);
         SyncSuccessHandler successHandler = new SyncSuccessHandler(splashPresenter);
         SuccessConsumer successConsumer = new SuccessConsumer(successHandler);
         ErrorHandler errorHandler = new ErrorHandler(splashPresenter);
         e.c.p.b_2 disposable = delayed.e(successConsumer, new SuccessConsumer(errorHandler));
         h_2.d(disposable, "Observable.just(true)\n  \u2026ccess, this::handleError)");
         k1.a(disposable, splashPresenter.getCompositeDisposable());
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

      @Override
      public void onAnimationStart(Animator animator) {
      }
   };

   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.F;
         if (root != null) {
            result = root.findViewById(id);
            this.viewCache.put(id, result);
         } else {
            result = null;
         }
      }

      return result;
   }

   @Override
   public void p0() {
      super.p0();
      ((LottieAnimationView)this.getCachedView(R$id.lottieLogo)).removeAnimatorListener(this.animationListener);
      this.onViewDestroyed();
   }

   @Override
   public void onViewDestroyed() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_splash;
   }

   @Override
   public void injectComponent(PresenterInjector appComponent) {
      h_2.e(appComponent, "appComponent");
      appComponent.injectSplash(this);
   }

   @Override
   public BasePresenter<SplashView> createPresenter() {
      SplashPresenter splashPresenter = this.presenter;
      if (splashPresenter == null) {
         h_2.i("presenter");
         throw null;
      } else {
         return splashPresenter;
      }
   }

   @Override
   public BaseView createView() {
      return this;
   }

   @Override
   public void initViews() {
      ((LottieAnimationView)this.getCachedView(R$id.lottieLogo)).addAnimatorListener(this.animationListener);
   }

   @Override
   public void navigateToMain() {
      MainActivity.start(this.H());
   }
}
