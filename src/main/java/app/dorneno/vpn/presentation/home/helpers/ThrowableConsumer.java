/*
 * RxJava Consumer that casts each received item to Throwable and logs it as an error through
 * ErrorLogFunction's shared instance.
 */
package app.dorneno.vpn.presentation.home.helpers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ThrowableConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ErrorLogFunction.INSTANCE.invoke((Throwable) obj);
    }

    public ThrowableConsumer(Function1 function) {
    }
}
