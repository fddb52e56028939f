// Stand-in for MPAndroidChart's LineChart (holds its settings, renders nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import d.c.a.a.c.b_2;
import d.c.a.a.c.i_2;
import d.c.a.a.d.f_2;

public class LineChart extends View {
    public boolean m0;
    private final b_2 description = new b_2(), legend = new b_2(), xAxis = new b_2();
    private final i_2 axisLeft = new i_2(), axisRight = new i_2();

    public LineChart(Context context) {
        super(context);
    }

    public b_2 getDescription() {
        return description;
    }

    public b_2 getLegend() {
        return legend;
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
        return axisRight;
    }

    public b_2 getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(f_2 data) {
    }
}
