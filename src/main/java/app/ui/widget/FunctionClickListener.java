package app.ui.widget;

import android.view.View;

import f.i.a.l;

/**
 * Run the function on "onClick" event of the given view.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final l handler;

    public FunctionClickListener(l handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.b(view);
    }
}
