/*
 * A Kotlin function reference bound to an AuthToolbar for its right button click. It calls the
 * toolbar's onRightClick when that is set and otherwise does nothing, ignoring the view and
 * returning Unit.
 */
package app.ui.widget;

import android.view.View;

import app.dorneno.vpn.common.widget.AuthToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the toolbar's right button click handler.
 */
public final class ToolbarRightClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object view) {
        Function0<Unit> onRightClick = ((AuthToolbar) this.receiver).onRightClick;
        if (onRightClick != null) {
            onRightClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public ToolbarRightClickHandler(AuthToolbar toolbar) {
        // The toolbar passed here becomes the receiver that invoke reads.
        super(1, toolbar, AuthToolbar.class, "handleBtnRightClicked", "handleBtnRightClicked(Landroid/view/View;)V", 0);
    }
}
