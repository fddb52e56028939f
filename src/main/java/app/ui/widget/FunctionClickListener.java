package app.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Run the function on "onClick" event of the given view.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 handler;

    public FunctionClickListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes to the handler; its return value is ignored.
        handler.invoke(view);
    }
}
