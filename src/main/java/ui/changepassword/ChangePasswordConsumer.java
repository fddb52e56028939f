package ui.changepassword;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordConsumer implements Consumer<Throwable> {
    // The given function is ignored; errors always go to the shared error handler.
    public ChangePasswordConsumer(Function1 function) {
    }

    @Override
    public final void accept(Throwable throwable) {
        // Every error that reaches this subscriber is only logged through Timber, never shown.
        ChangePasswordErrorHandler.instance.invoke(throwable);
    }
}
