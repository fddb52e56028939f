/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept passes each value to the
 * function and discards its result.
 */
package app.billing;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

    public final class ProductErrorHandler implements Consumer<Object> {
        public final Function1 function;

        public ProductErrorHandler(Function1 function) {
            this.function = function;
        }

        @Override // Consumer
        public final void accept(Object obj) {
            this.function.invoke(obj);
        }
    }
