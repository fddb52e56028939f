/*
 * Adapts a one-argument function to an RxJava Consumer by calling the function on each item.
 */
package app.main.ads;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The function's result must not be null, because a null return makes this check throw a
        // NullPointerException.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
    }
}
