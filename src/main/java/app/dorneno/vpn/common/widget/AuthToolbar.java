/*
 * The only constructor is the XML one. It fills the toolbar from view_auth_toolbar and reads its
 * texts from the XML attributes. It then gives both buttons handlers built with this toolbar, so
 * at click time they can read onLeftClick and onRightClick.
 */
package app.dorneno.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.widget.FunctionClickListener;
import app.ui.widget.ToolbarLeftClickHandler;
import app.ui.widget.ToolbarRightClickHandler;

import com.guardapp.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Toolbar with a back button (closes the activity unless onLeftClick answers true), a title and a text button. */
public class AuthToolbar extends LinearLayout {
    public Function0<Boolean> onLeftClick;
    public Function0<Unit> onRightClick;

    public AuthToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_auth_toolbar, this);
        // The array index follows this order: 0 is android:text for the right button and 1 is
        // android:title for the title. An absent attribute yields null text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        TextView btnRight = findViewById(R.id.btnRight);
        btnRight.setText(array.getText(0));
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(array.getText(1));
        array.recycle();
        findViewById(R.id.btnLeft).setOnClickListener(new FunctionClickListener(new ToolbarLeftClickHandler(this)));
        btnRight.setOnClickListener(new FunctionClickListener(new ToolbarRightClickHandler(this)));
    }
}
