/*
 * Tests the history screen as reached from the main screen. Setup records two weights, then
 * follows the History button's intent into HistoryActivity. Each test reads rows from the laid-out
 * RecyclerView, or long-presses one and checks that the delete also reached storage.
 */
package com.sydarix.bmicalculator.ui;

import static com.sydarix.bmicalculator.ui.Screens.calculateMetric;
import static com.sydarix.bmicalculator.ui.Screens.chartPoints;
import static com.sydarix.bmicalculator.ui.Screens.clearHistory;
import static com.sydarix.bmicalculator.ui.Screens.history;
import static com.sydarix.bmicalculator.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.bmicalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Reads a text view from the child view at this position. That position matches the adapter
     * position only while the list is unscrolled, and the list must be laid out first, or the
     * child does not exist.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 px so that it binds child views for
     * its current data. Calling it again after a change picks up the new rows.
     */
    private static RecyclerView laidOut(HistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvHistory);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private MainActivity main;
    private HistoryActivity activity;

    /** Two calculations on the main screen, 70 kg then 72 kg, then its History button. */
    @Before
    public void openHistoryAfterTwoCalculations() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored history outlives a test, so it is cleared first; otherwise the counts of 1
        // and 2 below would not hold.
        clearHistory(main);
        calculateMetric(main, "70");
        waitFor(() -> history(main).size() == 1);
        calculateMetric(main, "72");
        waitFor(() -> history(main).size() == 2);

        main.findViewById(R.id.btnHistory).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        waitFor(() -> laidOut(activity).getChildCount() == 2);
    }

    @Test
    public void listsTheHistoryOldestFirst() {
        RecyclerView list = laidOut(activity);
        assertEquals("70.00 kg", row(list, 0, R.id.tvWeight));
        assertEquals("72.00 kg", row(list, 1, R.id.tvWeight));
        // The date must be a two-digit day, a three-letter month and a four-digit year, followed
        // by a 12-hour hh:mm time with AM or PM.
        assertTrue(row(list, 0, R.id.tvDate).matches("\\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void aLongPressDeletesThatEntry() {
        // Child 0 is the oldest entry, 70 kg, so only the 72 kg row should remain, and a newly
        // opened main screen should chart just that one point.
        laidOut(activity).getChildAt(0).performLongClick();
        waitFor(() -> laidOut(activity).getChildCount() == 1);
        assertEquals("72.00 kg", row(laidOut(activity), 0, R.id.tvWeight));

        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> chartPoints(reopened) == 1);
        assertEquals(72.0, history(reopened).get(0).weightKg, 1e-9);
    }
}
