package app.ui.widget;

import android.view.View;

import app.dorneno.vpn.common.widget.AuthToolbar;

import f.i.a.l;

/**
 * Reference to the toolbar's right button click handler.
 */
public final class ToolbarRightClickHandler extends f.i.b.g_2 implements l<View, f.g_2> {
    @Override
    public Object b(Object view) {
        f.i.a.a_2<f.g_2> onRightClick = ((AuthToolbar) this.c).onRightClick;
        if (onRightClick != null) {
            onRightClick.a();
        }
        return f.g_2.a;
    }

    public ToolbarRightClickHandler(AuthToolbar toolbar) {
        super(1, toolbar, AuthToolbar.class, "handleBtnRightClicked", "handleBtnRightClicked(Landroid/view/View;)V", 0);
    }
}
