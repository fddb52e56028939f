/*
 * Shows the splash screen and moves on when its Lottie logo animation ends. initViews attaches
 * animationListener to the logo. When the animation finishes, the listener waits 500 ms on the
 * computation scheduler and routes the outcome to SplashPresenter. SyncSuccessHandler asks the
 * view to navigateToMain, and ErrorHandler passes failures to handleError. The subscription is
 * added to the presenter's composite disposable. onDestroyView detaches the listener and clears
 * the view lookup cache. The injected presenter must be set before createPresenter or the
 * animation-end handler runs, otherwise both throw.
 */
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

import app.ext.Extensions;

import di.presenter.PresenterInjector;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class SplashFragment extends BaseFragment implements SplashView {

   public SplashPresenter presenter;
   /**
    * Maps view id to the looked-up View; getCachedView fills it lazily and onViewDestroyed empties
    * it.
    */
   public HashMap viewCache;

   public Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
         SplashPresenter splashPresenter = SplashFragment.this.presenter;
         if (splashPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
         }
         // emit once after a short delay, then hand the result to the presenter
         Observable delayed = Observable.just(Boolean.TRUE).delay(500L, TimeUnit.MILLISECONDS, Schedulers.computation());
         // Both callbacks go through SuccessConsumer, which simply invokes the wrapped function
         // reference with the emitted value or the error.
         Disposable disposable = delayed.subscribe(new SuccessConsumer(new SyncSuccessHandler(splashPresenter)),
                 new SuccessConsumer(new ErrorHandler(splashPresenter)));
         Intrinsics.checkNotNullExpressionValue(disposable, "Observable.just(true)\n  \u2026ccess, this::handleError)");
         // Adding it to the presenter's composite disposable means it is disposed together with
         // the presenter's other subscriptions.
         Extensions.addTo(disposable, splashPresenter.getCompositeDisposable());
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

      View result = (View)this.viewCache.get(id);
      // A null entry counts as a miss, so an id that was not found is looked up again on every
      // call. Before the view exists or after it is gone, the method returns null and caches
      // nothing.
      if (result == null) {
         View root = this.getView();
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
   public void onDestroyView() {
      super.onDestroyView();
      ((LottieAnimationView)this.getCachedView(R$id.lottieLogo)).removeAnimatorListener(this.animationListener);
      // Runs after the listener is removed, because that removal reads the logo through the cache.
      // Clearing it then drops references to the destroyed views.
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
      Intrinsics.checkNotNullParameter(appComponent, "appComponent");
      appComponent.injectSplash(this);
   }

   @Override
   public BasePresenter<SplashView> createPresenter() {
      SplashPresenter splashPresenter = this.presenter;
      if (splashPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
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
      MainActivity.start(this.getContext());
   }
}
