package app.dorneno.vpn.common.base;

import androidx.fragment.app.Fragment;

import ui.base.BaseFragment;
import ui.base.NetworkAwareActivity;

/** Hosts the fragment class given by EXTRA_FRAGMENT_CLASS, with EXTRA_FRAGMENT_ARGS as its arguments. */
public final class SubActivity extends NetworkAwareActivity {

    @Override
    public BaseFragment<?, ?> createInitialPage() {
        // EXTRA_FRAGMENT_CLASS must be present and name a BaseFragment subclass. Otherwise
        // getName() or the cast throws.
        Class<?> fragment = (Class<?>) getIntent().getSerializableExtra("EXTRA_FRAGMENT_CLASS");
        return (BaseFragment<?, ?>) Fragment.instantiate(this, fragment.getName(), getIntent().getBundleExtra("EXTRA_FRAGMENT_ARGS"));
    }
}
