/*
 * Robolectric tests of the account screens: sign-up and sign-in, password reset, password change,
 * profile and privacy policy. Each screen is a fragment hosted by SubActivity and chosen through
 * the EXTRA_FRAGMENT_CLASS extra. The helpers open a screen, type into the EditText inside an
 * InputView, click a button and settle the main looper. Results are read from whether the activity
 * is finishing, the snack bar, tagged dialog fragments, Firestore users documents, FirebaseAuth's
 * mail lists and the User draft.
 */
package vpn.client.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dorneno.vpn.common.base.SubActivity;
import app.dorneno.vpn.common.widget.InputView;
import app.dorneno.vpn.domain.model.User;
import app.privacy.ui.PrivacyPolicyFragment;
import app.vpn.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.guardapp.vpn.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.forgotpassword.ForgotPasswordFragment;
import vpn.client.core.ui.auth.AuthFragment;
import vpn.client.core.ui.password.ChangePasswordFragment;
import vpn.client.core.ui.profile.EditProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {
    /**
     * JUnit creates a new instance for each test method, so every test signs up a new address and
     * never collides with accounts made by other tests.
     */
    private final String email = "user" + System.nanoTime() + "@mail.com";

    private static SubActivity open(Intent intent) {
        return Robolectric.buildActivity(SubActivity.class, intent).setup().get();
    }

    private static SubActivity open(Class<?> fragment) {
        return open(new Intent().putExtra("EXTRA_FRAGMENT_CLASS", fragment));
    }

    /**
     * The hosted fragment sits in android.R.id.content.
     */
    private static Fragment page(SubActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The text goes into the EditText inside the InputView's itemView, where the screen reads its
     * input.
     */
    private static void type(SubActivity activity, int input, String text) {
        ((EditText) ((InputView) activity.findViewById(input)).itemView.findViewById(R.id.editText)).setText(text);
    }

    /**
     * Always 15 rounds of 20 ms, about 300 ms, with no condition to wait for, so only work that
     * finishes within that time is seen.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Every call opens a new AuthFragment screen. The button id decides between sign-up and
     * sign-in, and the activity is returned after settling so its outcome can be checked.
     */
    private static SubActivity auth(String email, String password, int button) throws InterruptedException {
        SubActivity activity = open(AuthFragment.class);
        type(activity, R.id.inputEmail, email);
        type(activity, R.id.inputPassword, password);
        activity.findViewById(button).performClick();
        settle();
        return activity;
    }

    /**
     * Goes through the presenter of the AuthFragment hosted in the given activity, so that
     * activity must be an auth screen, or the cast throws.
     */
    private static void signOut(SubActivity activity) {
        ((AuthFragment) page(activity)).presenter.repository.signOut();
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        SubActivity activity = auth(email, "secret1", R.id.btnSignUp);
        // A successful sign-up finishes the screen, creates the users document and adds the
        // address to the verification mail list.
        assertTrue(activity.isFinishing());
        assertTrue(FirebaseFirestore.getInstance().collection("users").document(email).get().getResult().exists());
        assertTrue(FirebaseAuth.getInstance().verificationMails.contains(email));
        signOut(activity);
        assertNull(User.Companion.getDraft());

        // The users document is rewritten with the email and password fields before signing in
        // again.
        FirebaseFirestore.getInstance().collection("users").document(email).set(Map.of("email", email, "password", "secret1"));
        assertTrue(auth(email, "secret1", R.id.btnSignIn).isFinishing());
        assertEquals(email, User.Companion.getDraft().getEmail());
        // The stored User preference must not contain the password. The next line shows that a
        // missing key gives back the supplied default.
        assertFalse(AppUtils.getPrefString(null, "User", null, 0).contains("secret1"));
        assertEquals("none", AppUtils.getPrefString(null, "never-stored", "none", 0));
    }

    @Test
    public void wrongPasswordShowsErrorInSnackBar() throws Exception {
        // Signing up and then out leaves an existing account with nobody signed in, so the wrong
        // password is tried against a real account.
        signOut(auth(email, "secret1", R.id.btnSignUp));
        SubActivity activity = auth(email, "wrong-one", R.id.btnSignIn);
        TextView snackBar = activity.findViewById(R.id.snackBar);
        // A failed sign-in keeps the screen open, shows a non-empty message and saves no draft.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, snackBar.getVisibility());
        assertFalse(snackBar.getText().toString().isEmpty());
        assertNull(User.Companion.getDraft());
    }

    @Test
    public void forgotPasswordChecksEmailThenSendsResetMail() throws Exception {
        auth(email, "secret1", R.id.btnSignUp);
        SubActivity activity = open(ForgotPasswordFragment.class);
        InputView input = activity.findViewById(R.id.inputAddress);
        // An invalid address is rejected at once, with no settle: the input is marked activated
        // and the snack bar shows the invalid email message.
        type(activity, R.id.inputAddress, "not-an-email");
        activity.findViewById(R.id.tvBottomAction).performClick();
        assertTrue(input.isActivated());
        assertEquals(activity.getString(R.string.message_invalid_email),
                ((TextView) activity.findViewById(R.id.snackBar)).getText().toString());

        // The "x" prefix makes an address with no account. The snack bar shows an error and no
        // resetPassword dialog appears.
        type(activity, R.id.inputAddress, "x" + email);
        activity.findViewById(R.id.tvBottomAction).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.snackBar).getVisibility());
        assertNull(page(activity).getChildFragmentManager().findFragmentByTag("resetPassword"));

        // For the registered address, the reset mail is sent and the dialog tagged resetPassword
        // is shown.
        type(activity, R.id.inputAddress, email);
        activity.findViewById(R.id.tvBottomAction).performClick();
        settle();
        assertTrue(FirebaseAuth.getInstance().passwordResetMails.contains(email));
        assertNotNull(page(activity).getChildFragmentManager().findFragmentByTag("resetPassword"));
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() throws Exception {
        SubActivity signedUp = auth(email, "secret1", R.id.btnSignUp);
        SubActivity activity = open(ChangePasswordFragment.class);
        // "123" is rejected at once and the password input is marked activated.
        type(activity, R.id.inputPassword, "123");
        activity.findViewById(R.id.btnChange).performClick();
        assertTrue(((InputView) activity.findViewById(R.id.inputPassword)).isActivated());

        type(activity, R.id.inputPassword, "newSecret2");
        activity.findViewById(R.id.btnChange).performClick();
        settle();
        assertNotNull(page(activity).getChildFragmentManager().findFragmentByTag("passwordChanged"));
        // Sign-out goes through the earlier auth screen, because this screen does not host an
        // AuthFragment.
        signOut(signedUp);
        // The old password no longer signs in and the new one does.
        assertFalse(auth(email, "secret1", R.id.btnSignIn).isFinishing());
        assertTrue(auth(email, "newSecret2", R.id.btnSignIn).isFinishing());
    }

    @Test
    public void profileShowsUserThenSignInEntryAfterSignOut() throws Exception {
        auth(email, "secret1", R.id.btnSignUp);
        SubActivity activity = open(EditProfileFragment.class);
        settle();
        assertEquals(email, ((TextView) activity.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupUser).getVisibility());

        // After sign-out the user group is hidden and a sign-in button appears. Tapping it starts
        // SubActivity with AuthFragment as its fragment class.
        activity.findViewById(R.id.btnSignOut).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.groupUser).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSignIn).getVisibility());
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals(AuthFragment.class, shadowOf(activity).getNextStartedActivity().getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
    }

    @Test
    public void privacyPolicyOpensWithItsText() {
        SubActivity profile = open(EditProfileFragment.class);
        profile.findViewById(R.id.btnPrivacyPolicy).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PrivacyPolicyFragment.class, next.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
        // The intent the profile started is opened as a new SubActivity, which shows the policy
        // fragment and its text.
        SubActivity activity = open(next);
        assertTrue(page(activity) instanceof PrivacyPolicyFragment);
        assertEquals(activity.getString(R.string.privacy_policy_text),
                ((TextView) activity.findViewById(R.id.tvPolicy)).getText().toString());

        Bundle args = new Bundle();
        args.putString("screen", "policy");
        // The arguments bundle arrives under EXTRA_FRAGMENT_ARGS, and the started intent's flags
        // equal exactly the flag passed in.
        AppUtils.startFragmentActivityDefault(profile, PrivacyPolicyFragment.class, args, Intent.FLAG_ACTIVITY_NEW_TASK, 0);
        next = shadowOf(profile).getNextStartedActivity();
        assertEquals("policy", next.getBundleExtra("EXTRA_FRAGMENT_ARGS").getString("screen"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void iconTogglesPasswordMaskOrClearsText() {
        SubActivity activity = open(AuthFragment.class);
        InputView password = activity.findViewById(R.id.inputPassword);
        EditText field = password.itemView.findViewById(R.id.editText);
        View icon = password.itemView.findViewById(R.id.cbIcon);
        type(activity, R.id.inputPassword, "secret1");
        // For the password input, in mode 2, the icon toggles masking. The first tap activates it
        // and removes the transformation, and the second tap brings back
        // PasswordTransformationMethod. The cursor stays at 7, the length of "secret1", both
        // times.
        assertEquals(2, password.mode);
        icon.performClick();
        assertTrue(icon.isActivated());
        assertNull(field.getTransformationMethod());
        assertEquals(7, field.getSelectionEnd());
        icon.performClick();
        assertFalse(icon.isActivated());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(7, field.getSelectionEnd());

        InputView mail = activity.findViewById(R.id.inputEmail);
        // For the email input, in mode 1, the same icon clears the text instead.
        assertEquals(1, mail.mode);
        type(activity, R.id.inputEmail, email);
        mail.itemView.findViewById(R.id.cbIcon).performClick();
        assertEquals("", mail.getText());
    }
}
