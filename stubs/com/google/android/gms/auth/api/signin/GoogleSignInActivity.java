// Stand-in for Play services' Google sign-in screen (a sign-in service, plain): it answers at once with the device's
// first Google account, or with SIGN_IN_CANCELLED (12501) when the device has none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class GoogleSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(accounts[0].name)));
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501, null)));
        }
        finish();
    }
}
