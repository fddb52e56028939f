/*
 * Animator listener that, once its animation ends, sets HomeFragment's tvState label to the
 * waiting string unless the fragment's presenter reports a connection; its start, repeat and
 * cancel callbacks do nothing.
 */
package app.dorneno.vpn.presentation.home.helpers;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dorneno.vpn.R$id;

import com.guardapp.vpn.R;

import vpn.client.core.ui.home.HomeFragment;

public final class WaitingStateListener implements Animator.AnimatorListener {
    public final HomeFragment fragment;

    @Override
    public void onAnimationEnd(Animator animator) {
        // The connection is checked when the animation ends rather than when it starts, so a
        // connection made during the animation leaves the label alone; Android also calls
        // onAnimationEnd after a cancel.
        if (!this.fragment.presenter.isConnected()) {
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
