package app.dorneno.vpn.presentation.home.helpers;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dorneno.vpn.R$id;
import app.dorneno.vpn.presentation.home.HomePresenter;

import com.guardapp.vpn.R;

import vpn.client.core.ui.home.HomeFragment;

public final class WaitingStateListener implements Animator.AnimatorListener {
    public final HomeFragment fragment;

    @Override
    public void onAnimationEnd(Animator animator) {
        HomePresenter homePresenter = this.fragment.presenter;
        if (!homePresenter.isConnected()) {
            TextView textView = (TextView) this.fragment.findViewCached(R$id.tvState);
            textView.setText(this.fragment.getString(R.string.waiting));
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public WaitingStateListener(HomeFragment homeFragment, long duration, int index, FrameLayout.LayoutParams layoutParams) {
        this.fragment = homeFragment;
    }
}
