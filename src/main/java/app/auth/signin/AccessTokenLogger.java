/*
 * RxJava consumer that logs an info line each time a token arrives, without ever writing the token
 * value itself.
 */
package app.auth.signin;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AccessTokenLogger<T> implements Consumer {
    public static final AccessTokenLogger INSTANCE;

    static {
        INSTANCE = new AccessTokenLogger();
    }

    @Override
    public void accept(Object token) {
        Timber.i("Access token: [redacted]");
    }
}
