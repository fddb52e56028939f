/*
 * Creates its three children in code, in left-to-right order. It keeps references to them only so
 * the setters can change them, and uses no layout resource or other state.
 */
package app.dorneno.vpn.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guardapp.vpn.R;

/** A server row: flag, title over description, and an end icon (1 = premium). */
public final class SelectionItemView extends LinearLayout {
    private final ImageView flag;
    private final TextView title;
    private final TextView description;
    private final ImageView endAction;

    public SelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        flag = new ImageView(context);
        addView(flag);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        description = new TextView(context);
        texts.addView(title);
        texts.addView(description);
        // Width 0 with weight 1 lets the text column take whatever width the two images leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        endAction = new ImageView(context);
        addView(endAction);
    }

    public void setFlag(int resId) {
        // -1 means no flag, and image resource 0 clears the view.
        flag.setImageResource(resId == -1 ? 0 : resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setEndAction(int action) {
        // Any value other than 1 clears the icon with resource 0, so 0 or 2 shows nothing.
        endAction.setImageResource(action == 1 ? R.drawable.ic_nav_premium : 0);
    }
}
