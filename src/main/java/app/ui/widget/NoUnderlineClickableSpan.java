package app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A base class for clickable spans and remove underline.
 *
 * Clickable span has to implement [updateDrawState] to prevent underlining the text.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link color is not applied either.
        ds.setUnderlineText(false);
    }
}
