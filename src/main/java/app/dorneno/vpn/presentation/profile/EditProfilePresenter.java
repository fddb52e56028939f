/*
 * Backs the profile view with three Rx jobs: following the user's document, signing out and
 * fetching a sign-in token. Each is added to the base CompositeDisposable, so ON_DESTROY ends it.
 * userUpdates holds the current user subscription so that a later observeUser call can replace it.
 */
package app.dorneno.vpn.presentation.profile;

import android.content.Context;
import android.content.Intent;

import app.auth.signin.AccessTokenLogger;
import app.auth.signin.ErrorLogger;
import app.auth.signin.FunctionConsumer;
import app.auth.signin.ProfileView;
import app.auth.signin.ProfileViewUpdater;
import app.auth.signin.ThrowableLogger;
import app.auth.signin.TokenFetcher;
import app.dorneno.vpn.billing.SkuQueryListener;
import app.dorneno.vpn.common.base.BasePresenter;
import app.dorneno.vpn.domain.model.User;
import app.ext.Extensions;
import app.rx.SchedulerHolder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class EditProfilePresenter extends BasePresenter<ProfileView> {
    public SkuQueryListener repository;
    public Context contextApp;

    public final Context getContext() {
        return contextApp;
    }

    private Disposable userUpdates;

    /** Keeps the view's user current with its Firestore document (none when the user is null). */
    public final void observeUser(User user) {
        if (userUpdates != null) {
            // CompositeDisposable.remove also disposes, so the old stream stops first. A null user
            // therefore only stops the old stream.
            getCompositeDisposable().remove(userUpdates);
        }
        if (user != null) {
            Observable<User> users = repository.observeUser(user).compose(SchedulerHolder.scheduler);
            userUpdates = users.subscribe(it -> view.showUser(it), new FunctionConsumer(ErrorLogger.INSTANCE));
            Extensions.addTo(userUpdates, getCompositeDisposable());
        }
    }

    public final void signOut() {
        // No scheduler is composed, so repository.signOut runs on the calling thread. Completion
        // goes to a ProfileViewUpdater built with this presenter.
        Extensions.addTo(Completable.fromAction(repository::signOut).subscribe(new ProfileViewUpdater(this)), getCompositeDisposable());
    }

    /** Fetches the OAuth token of a Google sign-in result off the main thread. */
    public final void fetchToken(Intent data) {
        Observable<Object> token = Observable.fromCallable(new TokenFetcher(this, data)).compose(SchedulerHolder.scheduler);
        // The token goes to AccessTokenLogger and errors go to ThrowableLogger, not to the view.
        Extensions.addTo(token.subscribe(AccessTokenLogger.INSTANCE, new FunctionConsumer(ThrowableLogger.INSTANCE)), getCompositeDisposable());
    }
}
