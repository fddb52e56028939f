package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dorneno.vpn.common.widget.AuthToolbar;

import f.i.a.l;

/**
 * Reference to the toolbar's left button click handler.
 */
public final class ToolbarLeftClickHandler extends f.i.b.g_2 implements l<View, f.g_2> {
    @Override
    public Object b(Object view) {
        AuthToolbar toolbar = (AuthToolbar) this.c;
        f.i.a.a_2<Boolean> onLeftClick = toolbar.onLeftClick;
        // the hosting activity is finished unless the handler reports the click as handled
        if (!Boolean.TRUE.equals(onLeftClick != null ? (Boolean) onLeftClick.a() : null)) {
            Context context = toolbar.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.finish();
            }
        }
        return f.g_2.a;
    }

    public ToolbarLeftClickHandler(AuthToolbar toolbar) {
        super(1, toolbar, AuthToolbar.class, "handleBtnLeftClicked", "handleBtnLeftClicked(Landroid/view/View;)V", 0);
    }
}
