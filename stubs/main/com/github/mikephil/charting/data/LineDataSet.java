// Stand-in for MPAndroidChart, which is not served here: a labelled list of points drawn as one
// line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private boolean drawValues = true, drawCircles = true;

    /**
     * A null list is kept here, while MPAndroidChart swaps in an empty list.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int getEntryCount() { return entries.size(); }

    public Entry getEntryForIndex(int index) { return entries.get(index); }

    public String getLabel() { return label; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }
}
