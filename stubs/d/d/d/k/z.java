// Stand-in for Firebase Auth's send-verification-mail continuation (records the mail).
package d.d.d.k;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class z implements Continuation<String, Task<Void>> {
    private final FirebaseUser user;

    public z(FirebaseUser user) {
        this.user = user;
    }

    /**
     * Records the address instead of mailing it, and succeeds even when the token task failed.
     */
    @Override
    public Task<Void> then(Task<String> token) {
        FirebaseAuth.getInstance(user.t()).verificationMails.add(user.getEmail());
        return Tasks.forResult(null);
    }
}
