/*
 * Completion listener for the verification-email task. It logs success or failure at debug level
 * and ignores the task's exception, so a failure is not passed on.
 */
package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class VerificationEmailCallback<TResult> implements OnCompleteListener<Void> {
    public static final VerificationEmailCallback INSTANCE = new VerificationEmailCallback<>();

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("sendVerificationEmail: success");
        } else {
            Timber.d("sendVerificationEmail: error");
        }
    }
}
