package app.vpn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import app.auth.signin.TokenFetcher;
import app.dorneno.vpn.presentation.profile.EditProfilePresenter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TokenFetcherTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private EditProfilePresenter presenter;

    @Before
    public void setUp() {
        presenter = new EditProfilePresenter();
        presenter.contextApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    @Test
    public void signInResultGivesAccessTokenOffMainThread() throws Exception {
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("user@example.com"));
        Object token = worker.submit(new TokenFetcher(presenter, result)).get();
        assertTrue(String.valueOf(token), ((String) token).startsWith("token-"));
    }

    @Test
    public void resultWithoutAccountFailsWithApiException() throws Exception {
        try {
            worker.submit(new TokenFetcher(presenter, new Intent())).get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof d.d.b.a.c.k.b_2);
        }
    }

    @Test
    public void mainThreadCallIsRefused() throws Exception {
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("user@example.com"));
        try {
            new TokenFetcher(presenter, result).call();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Calling this from your main thread can lead to deadlock", e.getMessage());
        }
    }
}
