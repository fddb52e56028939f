/*
 * Turns FirebaseAuth's password-reset task into a Completable source. Each subscription sends one
 * request for email and maps the task result to onComplete, or to onError with the task's
 * exception.
 */
package app.dorneno.vpn.common.utils;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Sends the password reset mail and completes when it has gone. */
public final class PasswordResetEmitter implements CompletableOnSubscribe {
    public final FirebaseAuth auth;
    public final String email;

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Without an executor, this listener runs on the main thread.
        auth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }

    public PasswordResetEmitter(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }
}
