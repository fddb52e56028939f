/*
 * Declares one injection method per screen fragment: an implementation builds that screen's
 * presenter, wires in its dependencies and hands it to the fragment. BaseFragment.onCreate takes
 * an instance from the application and passes it to the abstract injectComponent. This happens
 * before createPresenter is called, so injection is done before the presenter is attached to its
 * view and to the fragment's lifecycle.
 */
package di.presenter;

import vpn.client.core.ui.auth.AuthFragment;
import ui.forgotpassword.ForgotPasswordFragment;
import vpn.client.core.ui.home.HomeFragment;
import app.main.ads.AdsFragment;
import app.privacy.ui.PrivacyPolicyFragment;
import vpn.client.core.ui.password.ChangePasswordFragment;
import app.dorneno.vpn.presentation.premium.ui.PremiumFragment;
import vpn.client.core.ui.profile.EditProfileFragment;
import app.servers.ServerListFragment;
import vpn.client.core.ui.servers.tab.ServerTabFragment;
import app.ui.splash.SplashFragment;

public interface PresenterInjector {

    void injectServerList(ServerListFragment fragment);

    void injectTab(ServerTabFragment fragment);

    void injectChangePassword(ChangePasswordFragment fragment);

    void injectHome(HomeFragment fragment);

    void injectSplash(SplashFragment fragment);

    void injectPremium(PremiumFragment fragment);

    void injectEditProfile(EditProfileFragment fragment);

    void injectMain(AdsFragment fragment);

    void injectForgotPassword(ForgotPasswordFragment fragment);

    void injectAuth(AuthFragment fragment);

    void injectPrivacyPolicy(PrivacyPolicyFragment fragment);
}
