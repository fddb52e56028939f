// Stand-in for Firebase Firestore's direct executor.
package d.d.d.o.m0;

import java.util.concurrent.Executor;

public final class m {
    public static final Executor b = Runnable::run;
}
