/*
 * A span that applies one fixed letter spacing to the text it covers.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A class to implement spacing between letters.
 */
public class LetterSpacingSpan extends MetricAffectingSpan {
    public float letterSpacing;

    /**
     * The spacing is set both for measuring and for drawing, so the measured width matches the
     * drawn text; the value is in ems, as Paint.setLetterSpacing expects.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }
}
