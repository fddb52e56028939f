/*
 * RxJava Action that sends a verification email to the signed-in Firebase user. The task runs on
 * the main thread, and VerificationEmailCallback logs its outcome.
 */
package app.billing;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.functions.Action;

import timber.log.Timber;

import java.util.Objects;

public final class VerificationEmailSender implements Action {
    public final TrafficSyncer contextProvider;

    @Override
    public final void run() {
        // Throws NullPointerException when built without a TrafficSyncer, before any logging or
        // network call.
        Objects.requireNonNull(contextProvider);
        Timber.d("sendVerificationEmail: called");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, the action returns without sending anything or signalling an
        // error.
        if (user != null) {
            FirebaseAuth.getInstance(user.t()).getAccessToken(user, false).continueWithTask(TaskExecutors.MAIN_THREAD, new d.d.d.k.z(user)).addOnCompleteListener(TaskExecutors.MAIN_THREAD, VerificationEmailCallback.INSTANCE);
        }
    }

    public VerificationEmailSender(TrafficSyncer repository) {
        this.contextProvider = repository;
    }
}
