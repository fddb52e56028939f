/*
 * Styles itself in code and starts hidden. Each show() posts the single hide runnable to the
 * view's message queue.
 */
package app.dorneno.vpn.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.guardapp.vpn.R;

/** A message bar that shows a text for a few seconds. */
public class SnackBarView extends AppCompatTextView {
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public SnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.colorTextBlack);
        setTextColor(Color.WHITE);
        // Padding is in raw pixels, not dp.
        setPadding(32, 24, 32, 24);
        setVisibility(INVISIBLE);
    }

    public void setMessage(String message) {
        setText(message);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide restarts the timer. A second show 2 s after the first stays up
        // until 3 s after the second.
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }
}
