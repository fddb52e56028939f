/*
 * An activity whose first page is a SplashFragment; network awareness comes from its base class.
 */
package app.ui.splash;

import ui.base.BaseFragment;
import ui.base.NetworkAwareActivity;

public final class SplashActivity extends NetworkAwareActivity {

    @Override
    public BaseFragment<?, ?> createInitialPage() {
        return new SplashFragment();
    }
}
