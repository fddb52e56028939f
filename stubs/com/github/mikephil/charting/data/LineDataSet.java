// Stand-in for MPAndroidChart's LineDataSet (the styling fields AppUtils sets).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public float mLineWidth, mCircleRadius, mCircleHoleRadius;
    public boolean mDrawFilled, mDrawValues = true;
    public int mFillColor;
    public List<Integer> mColors, mCircleColors;

    public LineDataSet(List<Entry> entries, String label) {
    }
}
