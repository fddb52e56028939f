/*
 * A one-argument function, shared through INSTANCE, that logs the given Throwable with Timber.e
 * and returns Unit.
 */
package app.main.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class ErrorLogFunction extends FunctionReferenceImpl implements Function1 {
  public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

  @Override
  public Object invoke(Object throwable) {
    Timber.e((Throwable) throwable);
    return Unit.INSTANCE;
  }

  public ErrorLogFunction() {
    // Arity 1, owner Timber, name "e" and this JVM signature describe the object as a reference to
    // Timber.e(Throwable).
    super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
  }
}
