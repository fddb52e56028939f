// Stand-in for MPAndroidChart's LineChart (holds its settings, renders nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    public boolean mCustomViewPortEnabled;
    private final ComponentBase description = new ComponentBase(), legend = new ComponentBase(), xAxis = new ComponentBase();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getXAxis() {
        return xAxis;
    }

    /**
     * The touch, drag, scale, pinch and data setters store nothing, unlike MPAndroidChart, which
     * keeps and applies them.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(LineData data) {
    }
}
