/*
 * Builds a new presenter on every injection call, fills in its dependencies and stores it in the
 * fragment's presenter field. Dependencies that need Android access get the application context
 * through getApplicationContext. User-data dependencies come from createUserRepository, which
 * returns a fresh TrafficSyncer each time, so no two presenters share a repository instance. The
 * Tab, Splash and privacy-policy presenters receive no dependencies at all.
 */
package di.presenter;

import android.app.Application;
import android.content.Context;

import app.dorneno.vpn.presentation.auth.AuthPresenter;
import app.dorneno.vpn.presentation.auth.ForgotPasswordPresenter;
import app.dorneno.vpn.presentation.home.HomePresenter;
import app.dorneno.vpn.presentation.main.MainPresenter;
import app.dorneno.vpn.presentation.other.policy.PrivatePolicyPresenter;
import app.dorneno.vpn.presentation.password.ChangePasswordPresenter;
import app.dorneno.vpn.presentation.premium.PremiumPresenter;
import app.dorneno.vpn.presentation.profile.EditProfilePresenter;
import app.dorneno.vpn.presentation.servers.ServerListPresenter;
import app.dorneno.vpn.presentation.servers.tab.TabPresenter;
import app.dorneno.vpn.presentation.splash.SplashPresenter;

import java.util.Objects;

import di.component.AppComponent;
import app.billing.BillingManager;
import app.billing.TrafficSyncer;
import app.billing.FirestoreServerRepository;
import app.billing.NullDelegate;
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

public final class PresenterInjectorImpl implements PresenterInjector {
    /**
     * Source of every context handed to repositories, billing and presenters; it is stored as
     * given.
     */
    public final Application application;
    /**
     * Only checked for null before the context is read; nothing else here uses it.
     */
    public final AppComponent component;


    @Override
    public void injectServerList(ServerListFragment fragment) {
        // A fresh presenter on each call, so calling again replaces the fragment's presenter
        // rather than reusing the old one.
        ServerListPresenter presenter = new ServerListPresenter();
        // The server list is the only presenter here that gets a server repository, and it is
        // created directly rather than through createUserRepository.
        presenter.serverRepository = new FirestoreServerRepository();

        fragment.presenter = presenter;
    }

    @Override
    public void injectTab(ServerTabFragment fragment) {
        TabPresenter presenter = new TabPresenter();

        fragment.presenter = presenter;
    }


    @Override
    public void injectChangePassword(ChangePasswordFragment fragment) {

        ChangePasswordPresenter presenter = new ChangePasswordPresenter();

        presenter.repository = this.createUserRepository();

        fragment.presenter = presenter;
    }

    @Override
    public void injectHome(HomeFragment fragment) {

        HomePresenter presenter = new HomePresenter();

        // Home gets both the application context and its own TrafficSyncer; the two are
        // independent objects.
        presenter.contextApp = this.getApplicationContext();

        presenter.repository = this.createUserRepository();

        fragment.presenter = presenter;
    }


    @Override
    public void injectSplash(SplashFragment fragment) {

        SplashPresenter presenter = new SplashPresenter();

        fragment.presenter = presenter;
    }

    @Override
    public void injectPremium(PremiumFragment fragment) {

        PremiumPresenter presenter = new PremiumPresenter();

        // The billing manager gets its own context and repository and is handed to the presenter
        // as its billing repository; the premium presenter itself holds no user repository.
        BillingManager billingManager = new BillingManager();
        billingManager.contextApp = this.getApplicationContext();
        billingManager.userRepository = this.createUserRepository();
        presenter.billingRepository = billingManager;

        fragment.presenter = presenter;
    }

    @Override
    public void injectEditProfile(EditProfileFragment fragment) {

        EditProfilePresenter presenter = new EditProfilePresenter();

        presenter.repository = this.createUserRepository();

        presenter.contextApp = this.getApplicationContext();

        fragment.presenter = presenter;
    }

    @Override
    public void injectMain(AdsFragment fragment) {

        MainPresenter presenter = new MainPresenter();

        // A new NullDelegate is created for each injection of the main screen.
        presenter.settingsRepository = new NullDelegate();

        presenter.repository = this.createUserRepository();

        fragment.presenter = presenter;
    }

    @Override
    public void injectForgotPassword(ForgotPasswordFragment fragment) {

        ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();

        presenter.repository = this.createUserRepository();

        fragment.presenter = presenter;

    }

    @Override
    public void injectAuth(AuthFragment fragment) {

        AuthPresenter presenter = new AuthPresenter();

        presenter.repository = this.createUserRepository();

        fragment.presenter = presenter;

    }

    @Override
    public void injectPrivacyPolicy(final PrivacyPolicyFragment fragment) {

        PrivatePolicyPresenter presenter = new PrivatePolicyPresenter();

        fragment.presenter = presenter;

    }

    /**
     * Creates an unshared TrafficSyncer bound to the application context; each caller gets its own
     * instance, so state kept in one presenter's repository is not seen by another's.
     */
    public final TrafficSyncer createUserRepository() {

        TrafficSyncer repository = new TrafficSyncer();
        repository.contextApp = this.getApplicationContext();

        return repository;
    }

    /**
     * Throws NullPointerException when component is null, even though the context comes from
     * application, so a null component makes every injection that needs a context fail.
     */
    public final Context getApplicationContext() {
        Objects.requireNonNull(this.component);
        return this.application.getApplicationContext();
    }

    /**
     * Neither argument is checked here; a null component or application only surfaces later, when
     * getApplicationContext runs.
     */
    public PresenterInjectorImpl(AppComponent component, Application application) {

        super();

        this.application = application;
        this.component = component;
    }
}
