package app.auth.signin;

import app.dorneno.vpn.presentation.profile.EditProfilePresenter;

public final class ProfileViewUpdater implements e.c.r.a_2 {
    public final EditProfilePresenter presenter;

    @Override
    public final void run() {
        ProfileView view = this.presenter.view;
        if (view != null) {
            view.refresh();
        }
    }

    public ProfileViewUpdater(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
