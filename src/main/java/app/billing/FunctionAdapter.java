/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so apply returns whatever the
 * wrapped function returns for that argument.
 */
package app.billing;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

    public final class FunctionAdapter implements Function<Object, Object> {
        public final Function1 function;

        public FunctionAdapter(Function1 function) {
            this.function = function;
        }

        @Override // Function
        public final Object apply(Object obj) {
            return this.function.invoke(obj);
        }
    }
