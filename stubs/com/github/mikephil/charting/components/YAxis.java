// Stand-in for MPAndroidChart's YAxis (mSpacePercentTop, mSpacePercentBottom).
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public float mSpacePercentTop;
    public float mSpacePercentBottom;
}
