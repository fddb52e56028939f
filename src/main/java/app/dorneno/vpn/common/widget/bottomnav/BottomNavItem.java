/*
 * Builds one bottom-navigation entry from styled attributes. It stacks an icon, a 3dp spacer and a
 * bold, all-caps 10sp label vertically and centered. If the icon or text attribute is missing, it
 * uses the home icon and the first tab label instead. setSelected tints both the icon and the
 * label with the selected or unselected nav color.
 */
package app.dorneno.vpn.common.widget.bottomnav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.vpn.util.AppUtils;

import com.guardapp.vpn.R;

public final class BottomNavItem extends LinearLayout {

    public ImageView imageView;
    public TextView textView;

    public BottomNavItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        // An early return here or below adds no children and leaves imageView and textView null.
        if (context == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavItem);
        if (ta == null) {
            return;
        }

        // Indexes 0 and 1 follow the attribute order of the BottomNavItem styleable.
        Drawable image = ta.getDrawable(0);
        String text = ta.getString(1);

        if (image == null) {
            image = ContextCompat.getDrawable(context, R.drawable.ic_nav_home);
        }

        if (text == null) {
            text = context.getString(R.string.nav_tab_1);
        }

        imageView = new ImageView(getContext());
        imageView.setImageDrawable(image);
        // Explicit indexes 0, 1 and 2 fix the top-to-bottom order as icon, spacer, label.
        addView(imageView, 0);

        // Spacer between icon and label
        View view = new View(getContext());
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.height = AppUtils.dpToPx(getContext(), 3.0F);
        view.setLayoutParams(lp);
        addView(view, 1);

        textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(10);
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.campton_bold));
        textView.setAllCaps(true);
        textView.setLetterSpacing(0.2f);
        addView(textView, 2);

        // The TypedArray is recycled only after both values have been read from it.
        ta.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        int color = ContextCompat.getColor(getContext(), selected ?
                R.color.colorNavSelected : R.color.colorNavUnSelected);

        // MULTIPLY multiplies each icon pixel by the color, so white areas take the nav color
        // fully and transparent areas stay transparent.
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        textView.setTextColor(color);
    }
}
