/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer for subscribe handlers. The
 * function's return value is dropped.
 */
package app.billing;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }
}
