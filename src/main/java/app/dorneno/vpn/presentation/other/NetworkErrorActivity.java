/*
 * Shows activity_network_error with a Retry button. Retry opens MainActivity and closes this
 * screen only when the network monitor reports internet; without internet, a tap does nothing.
 */
package app.dorneno.vpn.presentation.other;

import android.os.Bundle;

import app.dorneno.vpn.presentation.main.MainActivity;

import com.guardapp.vpn.R;

import ui.base.BaseFragment;
import ui.base.NetworkAwareActivity;

public final class NetworkErrorActivity extends NetworkAwareActivity {

    @Override
    public BaseFragment<?, ?> createInitialPage() {
        // There is no initial fragment; onCreate sets the content with setContentView.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);
        findViewById(R.id.btnRetry).setOnClickListener(v -> {
            if (getNetworkMonitor().hasInternet()) {
                MainActivity.start(this);
                finish();
            }
        });
    }
}
