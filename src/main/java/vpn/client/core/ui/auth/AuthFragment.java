/*
 * Reads the email and password fields and checks them on the device. It then runs sign-up and
 * sign-in through the presenter's repository as one Completable. The subscription goes into the
 * presenter's composite disposable. Success closes the hosting activity, and a failure shows its
 * message in the snackbar.
 */
package vpn.client.core.ui.auth;

import android.view.View;

import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.common.widget.InputView;
import app.dorneno.vpn.common.widget.SnackBarView;
import app.dorneno.vpn.presentation.auth.AuthPresenter;
import app.ext.Extensions;
import app.rx.SchedulerHolder;
import app.vpn.core.common.util.CountryFlags;
import app.vpn.util.AppUtils;

import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import io.reactivex.Completable;

import ui.base.BaseFragment;
import ui.forgotpassword.AuthView;
import ui.forgotpassword.ForgotPasswordFragment;

/** Sign in and sign up with email and password. */
public final class AuthFragment extends BaseFragment<AuthView, AuthPresenter> implements AuthView {
    /**
     * Filled through injectAuth. createPresenter returns it as is, and submit reads its repository
     * and composite disposable.
     */
    public AuthPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Override
    public void initViews() {
        View root = requireView();
        root.findViewById(R.id.btnSignIn).setOnClickListener(v -> submit(false));
        root.findViewById(R.id.btnSignUp).setOnClickListener(v -> submit(true));
        root.findViewById(R.id.tvForgotPassword).setOnClickListener(
                v -> AppUtils.startFragmentActivity(getContext(), ForgotPasswordFragment.class, null, null));
    }

    private void submit(boolean signUp) {
        InputView inputEmail = requireView().findViewById(R.id.inputEmail);
        InputView inputPassword = requireView().findViewById(R.id.inputPassword);
        String email = inputEmail.getText();
        String password = inputPassword.getText();
        // Checks run in order. An invalid or null email marks the email field and shows a
        // snackbar. Only a valid email with an empty password marks the password field, with no
        // snackbar. For example, a bad email and an empty password flag only the email.
        if (!CountryFlags.isValidEmail(email)) {
            inputEmail.setError(true);
            ((SnackBarView) requireView().findViewById(R.id.snackBar)).show(getString(R.string.message_invalid_email));
        } else if (password.isEmpty()) {
            inputPassword.setError(true);
        } else {
            SkuQueryListener repository = presenter.repository;
            // Sign-in is reduced to its first emission and that value is dropped. A sign-in stream
            // that ends empty fails with NoSuchElementException.
            Completable auth = repository.signIn(email, password).firstOrError().ignoreElement();
            if (signUp) {
                // For sign-up, account creation must complete before the same sign-in runs, so
                // both buttons finish with a sign-in. A sign-up error skips the sign-in and
                // reaches showError.
                auth = repository.signUp(email, password).andThen(auth);
            }
            // SchedulerHolder.scheduler is applied as the transformer. Adding the disposable to
            // the presenter's composite means disposing that composite cancels a pending request.
            Extensions.addTo(auth.compose(SchedulerHolder.scheduler).subscribe(this::onAuthSuccess, this::showError),
                    presenter.getCompositeDisposable());
        }
    }

    @Override
    public void onAuthSuccess() {
        // Finishes the whole activity, because EditProfileFragment opens this screen as its own
        // activity through startFragmentActivity.
        requireActivity().finish();
    }

    /**
     * Shows the throwable's message text as given, which can be null for exceptions that carry
     * none.
     */
    @Override
    public void showError(Throwable throwable) {
        ((SnackBarView) requireView().findViewById(R.id.snackBar)).show(throwable.getMessage());
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectAuth(this);
    }

    @Override
    public BasePresenter<AuthView> createPresenter() {
        return presenter;
    }

    @Override
    public AuthView createView() {
        return this;
    }
}
