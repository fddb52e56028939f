// Stand-in for MPAndroidChart's ComponentBase (mEnabled).
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean mEnabled = true;
}
