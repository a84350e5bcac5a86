// Stand-in for MPAndroidChart, which is not served here: a view that draws each data set's points
// as a line scaled to the view, with dots and values where the set asks for them, the sets' labels
// while the legend is enabled, and the no-data text while there is nothing to draw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    /**
     * The description and right axis only keep an enabled flag here, and onDraw never draws them,
     * while MPAndroidChart draws an enabled description and its axes. This stub also has only the
     * two-argument constructor.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase axisRight = new ComponentBase();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStrokeWidth(4f);
        line.setColor(Color.rgb(33, 150, 243));
        text.setColor(Color.GRAY);
        text.setTextSize(30f);
    }

    public ComponentBase getDescription() { return description; }

    public ComponentBase getLegend() { return legend; }

    public ComponentBase getAxisRight() { return axisRight; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setData(LineData data) { this.data = data; }

    public LineData getData() { return data; }

    private boolean isEmpty() {
        if (data == null) return true;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) return false;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        // A single x or y value is centred rather than divided by a zero range.
        if (maxX == minX) { minX -= 1; maxX += 1; }
        if (maxY == minY) { minY -= 1; maxY += 1; }
        float spanX = maxX - minX, spanY = maxY - minY;
        float pad = 40f, legendHeight = legend.isEnabled() ? 50f : 0f;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad - legendHeight;

        text.setTextAlign(Paint.Align.LEFT);
        float legendX = pad;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = pad + (e.getX() - minX) / spanX * w;
                float y = pad + h - (e.getY() - minY) / spanY * h;
                if (j == 0) path.moveTo(x, y); else path.lineTo(x, y);
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, 8f, line);
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x, y - 14f, text);
            }
            line.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, line);
            line.setStyle(Paint.Style.FILL);
            if (legend.isEnabled() && set.getLabel() != null) {
                canvas.drawRect(legendX, getHeight() - 40f, legendX + 20f, getHeight() - 20f, line);
                canvas.drawText(set.getLabel(), legendX + 30f, getHeight() - 20f, text);
                legendX += 60f + text.measureText(set.getLabel());
            }
        }
    }
}
