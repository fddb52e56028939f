/*
 * Lets the user request a password-reset email. The address field decides whether the bottom
 * action is active. A click validates the address, then subscribes to a Completable built from
 * PasswordResetEmitter with FirebaseAuth. Success reaches onResetEmailSent through
 * ForgotPasswordResetAction, which shows a confirmation dialog, while failures appear in the
 * snackbar and are logged. Views are found through a per-fragment id cache that is cleared when
 * the view is destroyed.
 */
package ui.forgotpassword;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.guardapp.vpn.R;
import ui.base.BaseFragment;
import app.dorneno.vpn.common.base.BasePresenter;
import ui.base.BaseView;
import di.presenter.PresenterInjector;
import ui.dialog.ConfirmDialogFragment;
import app.vpn.core.common.util.CountryFlags;
import app.dorneno.vpn.common.utils.PasswordResetEmitter;
import app.dorneno.vpn.common.widget.InputView;
import app.dorneno.vpn.common.widget.SnackBarView;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.presentation.auth.ForgotPasswordPresenter;

import com.google.firebase.auth.FirebaseAuth;

import app.ext.Extensions;
import app.rx.SchedulerHolder;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {
    /**
     * Maps view id to the view found under the current root; clearing it on destroy keeps a
     * recreated view from being served stale children.
     */
    public HashMap viewCache;
    /**
     * Filled by injectComponent; createPresenter and the click handler throw if it is still unset.
     */
    public ForgotPasswordPresenter presenter;

    /**
     * Only checks for non-empty text, not a valid address: "" leaves the action inactive and
     * unclickable, while "a" enables it.
     */
    public final void updateBottomAction() {
        TextView tvBottomAction = (TextView) findCachedViewById(R.id.tvBottomAction);
        boolean isEnable = ((InputView) findCachedViewById(R.id.inputAddress)).getText().length() != 0;
        tvBottomAction.setActivated(isEnable);
        tvBottomAction.setClickable(isEnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void initViews() {
        ((InputView) this.findCachedViewById(R.id.inputAddress)).setOnTextChanged(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                ForgotPasswordFragment.this.updateBottomAction();
                return Unit.INSTANCE;
            }
        });
        TextView tvBottomAction = (TextView) findCachedViewById(R.id.tvBottomAction);
        // The click reaches ResetClickHandler bound to this fragment through ForgotClickListener.
        tvBottomAction.setOnClickListener(new ForgotClickListener(new ResetClickHandler(this)));
        // Sets the initial state before any typing, so an empty field starts disabled.
        this.updateBottomAction();
    }

    @Override
    public void onViewDestroyed() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up a view of the fragment's root once and caches it by id.
    public View findCachedViewById(int id) {
        // Created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A miss, including an id stored earlier with a null result, queries the root view again.
        if (view == null) {
            view = this.getView();
            if (view == null) {
                // Before the fragment has a view nothing is cached, so a later call can still
                // succeed.
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onResetEmailSent() {
        // When the fragment is detached no dialog is shown.
        Context context = this.getContext();
        if (context != null) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            String title = context.getString(R.string.reset_password_email);
            dialog.setTitle(title);
            String message = context.getString(R.string.message_reset_password_email);
            dialog.setMessage(message);
            String buttonText = context.getString(R.string.ok);
            dialog.setPositiveText(buttonText);
            dialog.positiveAction = null;
            // Shown in the child fragment manager under the tag "resetPassword".
            dialog.show(childFragmentManager, "resetPassword");
        }

    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        // Must run before createPresenter, which needs the injected presenter.
        appComponent.injectForgotPassword(this);
    }

    @Override
    public BasePresenter<ForgotPasswordView> createPresenter() {
        ForgotPasswordPresenter presenter = this.presenter;
        if (presenter == null) {
            // This call throws, so the following throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    /**
     * Function reference to handleForgotPassword; the fragment is held as the receiver and read
     * back in invoke.
     */
    static final class ResetClickHandler extends FunctionReferenceImpl implements Function1 {
        ResetClickHandler(ForgotPasswordFragment fragment) {
            super(1, fragment, ForgotPasswordFragment.class, "handleForgotPassword", "handleForgotPassword(Landroid/view/View;)V", 0);
        }

        @Override
        public Unit invoke(Object view) {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this.receiver;
            String email = ((InputView) fragment.findCachedViewById(R.id.inputAddress)).getText();
            // A rejected address marks the field in error, shows a message and sends no request.
            if (!CountryFlags.isValidEmail(email)) {
                ((InputView) fragment.findCachedViewById(R.id.inputAddress)).setError(true);
                ((SnackBarView) fragment.findCachedViewById(R.id.snackBar)).show(fragment.getString(R.string.message_invalid_email));
            } else {
                // Hides any earlier error message before a valid request goes out.
                fragment.findCachedViewById(R.id.snackBar).setVisibility(View.INVISIBLE);
                ForgotPasswordPresenter presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                SkuQueryListener userRepository = presenter.repository;
                // The request is made only when the presenter's repository has been set.
                if (userRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }

                // doOnError puts the error message in the snackbar before the error reaches the
                // subscriber's error consumer.
                Completable reset = Completable.create(new PasswordResetEmitter(FirebaseAuth.getInstance(), email))
                        .compose(SchedulerHolder.scheduler)
                        .doOnError(error -> ((SnackBarView) fragment.findCachedViewById(R.id.snackBar)).show(error.getMessage()));
                // Completion runs ForgotPasswordResetAction, which calls onResetEmailSent; errors
                // then go to ForgotPasswordConsumer, which logs them through Timber.
                Disposable disposable = reset.subscribe(new ForgotPasswordResetAction(presenter), new ForgotPasswordConsumer(ForgotPasswordErrorHandler.instance));
                // Hands the subscription to the presenter's composite disposable.
                Extensions.addTo(disposable, presenter.getCompositeDisposable());
            }

            return Unit.INSTANCE;
        }
    }
}
