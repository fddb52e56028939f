/*
 * A Kotlin function reference bound to an AuthToolbar that handles its left button click, taking
 * the view and returning Unit; the view itself is not used.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dorneno.vpn.common.widget.AuthToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the toolbar's left button click handler.
 */
public final class ToolbarLeftClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object view) {
        AuthToolbar toolbar = (AuthToolbar) this.receiver;
        // A missing onLeftClick counts the same as one that returns false.
        Function0<Boolean> onLeftClick = toolbar.onLeftClick;
        // the hosting activity is finished unless the handler reports the click as handled
        if (!Boolean.TRUE.equals(onLeftClick != null ? (Boolean) onLeftClick.invoke() : null)) {
            Context context = toolbar.getContext();
            // A context that is not an Activity, such as a wrapper, means nothing is finished.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }

    public ToolbarLeftClickHandler(AuthToolbar toolbar) {
        // Passes arity 1, the bound toolbar as receiver, the owner class, the method name and its
        // JVM signature, with 0 as the last argument.
        super(1, toolbar, AuthToolbar.class, "handleBtnLeftClicked", "handleBtnLeftClicked(Landroid/view/View;)V", 0);
    }
}
