/*
 * Adapts a Kotlin one-argument function to an Android click listener, passing each clicked view
 * straight to the wrapped function.
 */
package ui.changepassword;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeClickListener implements View.OnClickListener {
    public final Function1<View, Unit> listener;

    public ChangeClickListener(Function1<View, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        this.listener.invoke(it);
    }
}
