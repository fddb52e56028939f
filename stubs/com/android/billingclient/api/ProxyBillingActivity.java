// Stand-in for Play Billing's ProxyBillingActivity: plain, it answers every buy intent unpaid (USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        // Always answers USER_CANCELED, unlike Play Billing, which shows its purchase screen.
        receiver.send(1, null);
        finish();
    }
}
