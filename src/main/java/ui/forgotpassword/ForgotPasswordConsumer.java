package ui.forgotpassword;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ForgotPasswordConsumer implements Consumer<Throwable> {
    // The given function is ignored; errors always go to the shared error handler.
    public ForgotPasswordConsumer(Function1 function) {
    }

    @Override
    public final void accept(Throwable throwable) {
        // Every error that reaches this subscriber is only logged through Timber, never shown.
        ForgotPasswordErrorHandler.instance.invoke(throwable);
    }
}
