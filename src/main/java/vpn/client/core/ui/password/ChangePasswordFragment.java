/*
 * Checks the new password's length on the device, then asks the presenter to change it. On success
 * it shows a one-button dialog whose OK closes the hosting activity. The click goes through
 * ChangeClickListener with a Kotlin lambda, so the lambda must return Unit.
 */
package vpn.client.core.ui.password;

import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.common.widget.InputView;
import app.dorneno.vpn.presentation.password.ChangePasswordPresenter;

import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import kotlin.Unit;

import ui.base.BaseFragment;
import ui.changepassword.ChangeClickListener;
import ui.changepassword.ChangePasswordView;
import ui.dialog.ConfirmDialogFragment;

/** Sets a new password for the signed-in user. */
public final class ChangePasswordFragment extends BaseFragment<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {
    public ChangePasswordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void initViews() {
        requireView().findViewById(R.id.btnChange).setOnClickListener(new ChangeClickListener(view -> {
            InputView input = requireView().findViewById(R.id.inputPassword);
            // Fewer than 6 characters only marks the field. For example, "abcde" (5) is rejected
            // and "abcdef" (6) is sent.
            if (input.getText().length() < 6) {
                input.setError(true);
            } else {
                presenter.changePassword(input.getText());
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onPasswordChanged() {
        // The dialog is shown from the child fragment manager under the tag "passwordChanged".
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setTitle(getString(R.string.change_password));
        dialog.setMessage(getString(R.string.message_password_changed));
        dialog.setPositiveText(getString(R.string.ok));
        // positiveAction is a Kotlin function type, hence the Unit return. Finishing the activity
        // closes the whole screen, not just the dialog.
        dialog.positiveAction = () -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        };
        dialog.show(getChildFragmentManager(), "passwordChanged");
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectChangePassword(this);
    }

    @Override
    public BasePresenter<ChangePasswordView> createPresenter() {
        return presenter;
    }

    @Override
    public ChangePasswordView createView() {
        return this;
    }
}
