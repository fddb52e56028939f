/*
 * Tests TokenFetcher, a Callable built from an EditProfilePresenter and a sign-in result Intent.
 * Run on a worker thread it returns a token. Given an Intent without an account it fails with
 * ApiException, and called on the main thread it refuses with IllegalStateException. googleSignIn
 * drives the profile screen's Google sign-in from start to end, and a planted Timber tree records
 * what the app logs along the way.
 */
package app.vpn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.auth.signin.TokenFetcher;
import app.dorneno.vpn.common.base.SubActivity;
import app.dorneno.vpn.presentation.profile.EditProfilePresenter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.android.gms.common.api.ApiException;
import com.guardapp.vpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import timber.log.Timber;

import vpn.client.core.ui.profile.EditProfileFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TokenFetcherTest {
    /**
     * A single worker thread gives TokenFetcher a thread that is not the main one. shutdownNow
     * after each test interrupts a task that is still running.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private EditProfilePresenter presenter;

    @Before
    public void setUp() {
        presenter = new EditProfilePresenter();
        // The presenter's application context is set directly because no screen creates it here.
        presenter.contextApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    @Test
    public void signInResultGivesAccessTokenOffMainThread() throws Exception {
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("user@example.com"));
        // get() blocks until the fetch finishes. The result comes back as Object and is cast to
        // String before its prefix is checked.
        Object token = worker.submit(new TokenFetcher(presenter, result)).get();
        assertTrue(String.valueOf(token), ((String) token).startsWith("token-"));
    }

    /** Taps the profile's Google sign-in, feeds the sign-in screen's answer back and returns what was logged. */
    private static List<String> googleSignIn() throws Exception {
        // For each log call the list gets the throwable's message when there is one, and otherwise
        // the message itself. That is how an error code such as 12501 shows up as an entry.
        List<String> log = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, @NonNull String message, Throwable t) {
                log.add(t != null ? t.getMessage() : message);
            }
        };
        // The tree is removed in finally, even when an assertion fails. The test calls
        // googleSignIn twice, so a leftover tree would add entries to the next call's list.
        Timber.plant(tree);
        try {
            SubActivity profile = Robolectric.buildActivity(SubActivity.class,
                    new Intent().putExtra("EXTRA_FRAGMENT_CLASS", EditProfileFragment.class)).setup().get();
            profile.findViewById(R.id.btnGoogleSignIn).performClick();
            ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(GoogleSignInActivity.class.getName(), started.intent.getComponent().getClassName());
            GoogleSignInActivity signIn = Robolectric.buildActivity(GoogleSignInActivity.class, started.intent).create().get();
            Intent answer = shadowOf(signIn).getResultIntent();
            // The test adds the first entry itself, before the result reaches the profile screen,
            // so the list always starts with the account's email or "no account".
            GoogleSignInAccount account = answer.getParcelableExtra("googleSignInAccount");
            log.add(account != null ? account.getEmail() : "no account");
            // The sign-in screen's result code and intent are delivered to the profile screen as
            // its activity result, which starts the token fetch.
            shadowOf(profile).receiveResult(started.intent, shadowOf(signIn).getResultCode(), answer);
            // Waits up to 40 rounds of 50 ms for a second entry, which is the app's own log line.
            // On timeout the shorter list is returned and the caller's equality check fails.
            for (int i = 0; i < 40 && log.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return log;
        } finally {
            Timber.uproot(tree);
        }
    }

    @Test
    public void profileGoogleSignInGivesTokenForDeviceAccountOrIsCancelled() throws Exception {
        // no Google account on the device: the sign-in is cancelled (12501) and no token is fetched
        assertEquals(Arrays.asList("no account", "12501: "), googleSignIn());
        // With a Google account on the device, the sign-in screen returns that account, so the
        // second run expects its email followed by the access token line.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("owner@example.com", "com.google"));
        assertEquals(Arrays.asList("owner@example.com", "Access token: [redacted]"), googleSignIn());
    }

    @Test
    public void resultWithoutAccountFailsWithApiException() throws Exception {
        try {
            // An empty Intent carries no account. The failure thrown inside the task reaches the
            // test wrapped in ExecutionException, so its cause is checked.
            worker.submit(new TokenFetcher(presenter, new Intent())).get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ApiException);
        }
    }

    @Test
    public void mainThreadCallIsRefused() throws Exception {
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("user@example.com"));
        try {
            // call() runs on the test thread, which Robolectric treats as the main thread, so the
            // refusal happens before any token is fetched.
            new TokenFetcher(presenter, result).call();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Calling this from your main thread can lead to deadlock", e.getMessage());
        }
    }
}
