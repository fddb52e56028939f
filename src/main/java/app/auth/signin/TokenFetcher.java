/*
 * Turns a Google sign-in result intent into an OAuth access token for the signed-in account,
 * blocking the calling thread until the token arrives. call() first rebuilds a GoogleSignInResult
 * from the intent extras and unwraps it to an account, throwing when sign-in did not succeed. It
 * then checks Play services, builds request extras holding the app's package name, binds the auth
 * service through GmsClientSupervisor, and sends the token request over that connection, unbinding
 * in a finally block. The presenter is used only to supply the Context, and the blocking work
 * means call() must run off the main thread.
 */
package app.auth.signin;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.dorneno.vpn.presentation.profile.EditProfilePresenter;

import app.vpn.util.AppUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable whose call() returns the token string; the presenter and intent are fixed at
 * construction.
 */
public final class TokenFetcher<V> implements Callable {
    public final EditProfilePresenter presenter;
    public final Intent intent;

    @Override
    public Object call() throws Exception {
        Intent resultIntent = this.intent;
        // Build the sign-in result from the intent extras
        GoogleSignInResult result;
        // A missing intent is treated as an internal error, so it fails at the unwrap below rather
        // than with a null dereference.
        if(resultIntent == null) {
            result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        }
        else {
            Status status = resultIntent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = resultIntent.getParcelableExtra("googleSignInAccount");
            // An account extra takes priority over any status extra; with neither extra present,
            // the result falls back to RESULT_INTERNAL_ERROR.
            if(signedInAccount != null) {
                result = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
            }
            else if(status == null) {
                result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            }
            else {
                result = new GoogleSignInResult(null, status);
            }
        }

        GoogleSignInAccount resultAccount = result.getSignInAccount();
        // Success with an account yields that account; otherwise the status is converted to an
        // exception, and getResult rethrows it if it is an ApiException or wraps it in a
        // RuntimeExecutionException if not.
        GoogleSignInAccount account = (GoogleSignInAccount) (result.getStatus().isSuccess() && resultAccount != null
                ? Tasks.forResult(resultAccount)
                : Tasks.forException(AppUtils.statusToException(result.getStatus()))).getResult(ApiException.class);
        Context context = this.presenter.getContext();
        // An account without an email produces a null Account, which is passed on as is.
        Account googleAccount = account.getEmail() != null ? new Account(account.getEmail(), "com.google") : null;

        // Request an OAuth token for the account through the bound auth service
        Bundle options = new Bundle();
        d.d.b.a.b.f_2.a(googleAccount);
        // Rejects the main thread, because the service bind and token call below block.
        AppUtils.checkNotMainThread("Calling this from your main thread can lead to deadlock");
        // The scope requests the basic profile scope and the Play publisher scope, space-separated
        // after the oauth2: prefix.
        AppUtils.checkNotEmpty("oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/androidpublisher",
                "Scope cannot be empty or null.");
        d.d.b.a.b.f_2.a(googleAccount);
        try {
            // A repairable Play services problem becomes GooglePlayServicesAvailabilityException
            // carrying the resolution intent; an unavailable one becomes GoogleAuthException.
            GooglePlayServicesUtilLight.ensurePlayServicesAvailable(context.getApplicationContext(), 8400000);
        } catch (GooglePlayServicesRepairableException repairableError) {
            throw new GooglePlayServicesAvailabilityException(repairableError.getConnectionStatusCode(), repairableError.getMessage(), new Intent(repairableError.getIntent()));
        } catch (GooglePlayServicesNotAvailableException unavailableError) {
            throw new GoogleAuthException(unavailableError.getMessage());
        }
        // The copied options are empty, so the extras carry only the package names and start time
        // set below.
        Bundle extras = new Bundle(options);
        String packageName = context.getApplicationInfo().packageName;
        extras.putString("clientPackageName", packageName);
        if (TextUtils.isEmpty(extras.getString("androidPackageName"))) {
            extras.putString("androidPackageName", packageName);
        }
        // Records the start of the connection attempt on the monotonic clock, which wall-clock
        // changes cannot shift.
        extras.putLong("service_connection_start_time_millis", SystemClock.elapsedRealtime());
        d.d.b.a.b.g_2 tokenRequest = new d.d.b.a.b.g_2(googleAccount,
                "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/androidpublisher",
                extras);
        ComponentName serviceComponent = d.d.b.a.b.f_2.b;
        BlockingServiceConnection connection = new BlockingServiceConnection();
        GmsClientSupervisor supervisor = GmsClientSupervisor.getInstance(context);
        // A failed bind throws IOException before any request is sent.
        if (!supervisor.bindService(new GmsClientSupervisor.a_2(serviceComponent, 129), connection, "GoogleAuthUtil")) {
            throw new IOException("Could not bind to service.");
        }
        TokenData tokenResult;
        try {
            // getService waits for the bound connection; an interruption or remote failure is
            // logged and rethrown as IOException.
            tokenResult = tokenRequest.a(connection.getService());
        } catch (RemoteException | InterruptedException e) {
            Logger authLogger = d.d.b.a.b.f_2.c;
            Log.i(authLogger.a, authLogger.c("GoogleAuthUtil", "Error on service connection.", e));
            throw new IOException("Error on service connection.", e);
        } finally {
            // Unbinding in finally releases the connection even when the request throws, using the
            // same component, flag and tag as the bind.
            supervisor.unbindService(new GmsClientSupervisor.a_2(serviceComponent, 129), connection, "GoogleAuthUtil");
        }
        // Returns the token string carried in the response data.
        return tokenResult.getToken();
    }

    public TokenFetcher(EditProfilePresenter presenter, Intent intent) {
        super();
        this.presenter = presenter;
        this.intent = intent;
    }
}
