// Stand-in for Firebase Firestore's void-or-error continuation.
package d.d.d.o.m0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class u {
    public static final Continuation b = (Continuation<Object, Void>) (Task<Object> task) -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
}
