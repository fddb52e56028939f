/*
 * RxJava Action that asks the presenter's currently attached view to refresh.
 */
package app.auth.signin;

import app.dorneno.vpn.presentation.profile.EditProfilePresenter;

import io.reactivex.functions.Action;

public final class ProfileViewUpdater implements Action {
    public final EditProfilePresenter presenter;

    @Override
    public final void run() {
        ProfileView view = this.presenter.view;
        // The presenter may have no view attached, in which case the refresh is skipped instead of
        // throwing.
        if (view != null) {
            view.refresh();
        }
    }

    public ProfileViewUpdater(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
