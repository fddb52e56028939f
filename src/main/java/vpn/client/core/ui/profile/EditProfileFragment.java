/*
 * A profile screen that shows either a sign-in button or the user group, depending on whether
 * User.Companion.getDraft() returns a user. It re-reads that user on every resume. Sign-in, change
 * password and privacy policy each open as a separate fragment activity, and sign out goes to the
 * presenter. Google sign-in runs through startActivityForResult, and its returned intent goes to
 * the presenter's fetchToken.
 */
package vpn.client.core.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.auth.signin.ProfileView;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.User;
import app.dorneno.vpn.presentation.profile.EditProfilePresenter;
import app.privacy.ui.PrivacyPolicyFragment;
import app.vpn.util.AppUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.guardapp.vpn.R;

import di.presenter.PresenterInjector;

import ui.base.BaseFragment;
import vpn.client.core.ui.auth.AuthFragment;
import vpn.client.core.ui.password.ChangePasswordFragment;

/** The signed-in user with change password and sign out, or a sign-in entry; Google sign-in; the privacy policy. */
public final class EditProfileFragment extends BaseFragment<ProfileView, EditProfilePresenter> implements ProfileView {
    /**
     * Lets onActivityResult recognise the result of this screen's Google sign-in.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;
    public EditProfilePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void initViews() {
        View root = requireView();
        root.findViewById(R.id.btnSignIn).setOnClickListener(v -> open(AuthFragment.class));
        root.findViewById(R.id.btnChangePassword).setOnClickListener(v -> open(ChangePasswordFragment.class));
        root.findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v -> open(PrivacyPolicyFragment.class));
        root.findViewById(R.id.btnSignOut).setOnClickListener(v -> presenter.signOut());
        // Each tap builds a client that asks for the email on top of the default sign-in, then
        // starts its sign-in intent under the request code.
        root.findViewById(R.id.btnGoogleSignIn).setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(requireActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).getSignInIntent(),
                REQUEST_GOOGLE_SIGN_IN));
    }

    private void open(Class<?> fragment) {
        AppUtils.startFragmentActivity(getContext(), fragment, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user each time the screen returns to the front, for example after the
        // sign-in activity closes.
        refresh();
    }

    @Override
    public void refresh() {
        User user = User.Companion.getDraft();
        // The two visibilities are always opposite: a null user shows only the sign-in button, and
        // a user shows only the user group.
        requireView().findViewById(R.id.btnSignIn).setVisibility(user == null ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.groupUser).setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            showUser(user);
        }
        // Called on every refresh after the views are set, even when the user is null.
        presenter.observeUser(user);
    }

    @Override
    public void showUser(User user) {
        ((TextView) requireView().findViewById(R.id.tvEmail)).setText(user.getEmail());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super. The data intent goes to fetchToken whatever the
        // result code is.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            presenter.fetchToken(data);
        }
    }

    @Override
    public void injectComponent(PresenterInjector injector) {
        injector.injectEditProfile(this);
    }

    @Override
    public BasePresenter<ProfileView> createPresenter() {
        return presenter;
    }

    @Override
    public ProfileView createView() {
        return this;
    }
}
