/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept invokes the function with
 * the value, requires a non-null result and discards it.
 */
package app.ui.splash;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessConsumer implements Consumer {

   public final Function1 function;

   public SuccessConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
   }
}
