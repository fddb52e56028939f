/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so a Kotlin callback can be
 * handed to code that expects a Consumer.
 */
package app.auth.signin;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 callback;

    public FunctionConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // The function's return value is discarded.
        this.callback.invoke(value);
    }
}
