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

import c.l.a.d_2;

import d.e.k1;

import di.presenter.PresenterInjector;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    public final boolean isNetworkConnected() {

        d_2 activity = this.D();


        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);

        return baseActivity != null ? k1.r(baseActivity.v().a()) : false;
    }

    public final void startNetworkErrorActivity() {
        Context context = this.H();
        Intent intent = new Intent(context, NetworkErrorActivity.class);

        intent.setFlags(268468224);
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
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        MyApp app = MyApp.getInstance();
        this.injectComponent((PresenterInjector) app.appComponent.getValue());
        BasePresenter<V> presenter = this.createPresenter();
        // The presenter gets its view and follows the fragment's lifecycle.
        if (presenter != null) {
            presenter.view = createView();
            this.Q.a(presenter);
        }

    }

    @Override
    public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void p0() {
        // Marks the lifecycle callback as handled without calling super.
        this.D = true;
        this.onViewDestroyed();
    }

    @Override
    public void E0(View view, Bundle savedInstanceState) {
        this.initViews();
        this.afterViews();
    }

    public void onViewDestroyed() {
    }

    public void afterViews() {
    }

    @Override
    public void showLoading(boolean state) {
    }

    @Override
    public void showError(Throwable throwable) {
    }

}
