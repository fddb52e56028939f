/*
 * Base for screen fragments that ties a presenter to the fragment. onCreate injects dependencies,
 * takes the subclass's presenter, gives it a view from createView and registers it as a lifecycle
 * observer. Views are inflated from getLayoutId, then initViews and afterViews run in that order,
 * and onViewDestroyed runs after the platform's view teardown. Subclasses supply the layout, view
 * setup, injection, presenter and view.
 */
package ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.presentation.other.NetworkErrorActivity;

import androidx.fragment.app.FragmentActivity;

import app.ext.Extensions;

import di.presenter.PresenterInjector;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    public final boolean isNetworkConnected() {

        FragmentActivity activity = this.getActivity();


        // A detached fragment has a null activity, which fails the instanceof check just like a
        // host that is not a NetworkAwareActivity; both report no connection.
        NetworkAwareActivity baseActivity = activity instanceof NetworkAwareActivity ? (NetworkAwareActivity) activity : null;

        return baseActivity != null ? Extensions.orFalse(baseActivity.getNetworkMonitor().hasInternet()) : false;
    }

    public final void startNetworkErrorActivity() {
        Context context = this.getContext();
        Intent intent = new Intent(context, NetworkErrorActivity.class);

        // NEW_TASK with CLEAR_TASK clears the current task, so the error screen replaces every
        // open activity instead of stacking on them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void injectComponent(PresenterInjector injector);

    public abstract BasePresenter<V> createPresenter();

    public abstract V createView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp app = MyApp.getInstance();
        // Injection runs before the presenter is requested; the cast throws ClassCastException if
        // the application's value is not a PresenterInjector.
        this.injectComponent((PresenterInjector) app.appComponent.getValue());
        // A subclass may return null, in which case no view is set and nothing observes the
        // lifecycle.
        BasePresenter<V> presenter = this.createPresenter();
        // The presenter gets its view and follows the fragment's lifecycle.
        if (presenter != null) {
            presenter.view = createView();
            this.getLifecycle().addObserver(presenter);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // The view is gone: the subclass clears what it cached of it.
        super.onDestroyView();
        this.onViewDestroyed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on each view creation, so when a fragment gets a new view both hooks run again on
        // that new view.
        this.initViews();
        this.afterViews();
    }

    /**
     * Empty hook, called from onDestroyView after the superclass call.
     */
    public void onViewDestroyed() {
    }

    public void afterViews() {
    }

    /**
     * Default no-ops for loading and errors; a subclass overrides them to show either one.
     */
    @Override
    public void showLoading(boolean state) {
    }

    @Override
    public void showError(Throwable throwable) {
    }

}
