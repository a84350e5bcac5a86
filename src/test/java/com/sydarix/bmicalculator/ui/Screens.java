/*
 * Each helper reaches the activity's own HealthViewModel through ViewModelProvider, so it gets the
 * same instance the activity observes. waitFor is how these tests catch up with that model's
 * background work: it polls instead of blocking on a latch or callback.
 */
package com.sydarix.bmicalculator.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.model.WeightEntry;
import com.sydarix.bmicalculator.viewmodel.HealthViewModel;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: typing, waiting for HealthViewModel's thread, reading the chart. */
public final class Screens {

    private Screens() { }

    /** Idles the main looper until the condition holds, while HealthViewModel's thread works. */
    public static void waitFor(BooleanSupplier condition) {
        // The 5-second limit is wall-clock time. Each round idles the main looper so that posted
        // LiveData values are delivered, tests the condition, then sleeps 10 ms to let the
        // background thread run.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static HealthViewModel viewModel(AppCompatActivity activity) {
        // Within one activity, ViewModelProvider returns the same instance on every call, so these
        // helpers see the state the activity shows.
        return new ViewModelProvider(activity).get(HealthViewModel.class);
    }

    /** Empties the weight history, which outlives a test, and waits until it is posted empty. */
    static void clearHistory(AppCompatActivity activity) {
        HealthViewModel vm = viewModel(activity);
        vm.deleteAll();
        waitFor(() -> vm.weightHistory.getValue() != null && vm.weightHistory.getValue().isEmpty());
    }

    static List<WeightEntry> history(AppCompatActivity activity) {
        return viewModel(activity).weightHistory.getValue();
    }

    /** Number of points that the main screen's chart holds. */
    static int chartPoints(Activity activity) {
        LineData data = ((LineChart) activity.findViewById(R.id.lineChart)).getData();
        // A chart with no data yet counts as 0 points; once it has data, only the first data set
        // is counted.
        return data == null ? 0 : data.getDataSetByIndex(0).getEntryCount();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the metric fields (age 30, Male, Sedentary, 175 cm) and presses Calculate. */
    static void calculateMetric(Activity activity, String weightKg) {
        type(activity, R.id.etAge, "30");
        type(activity, R.id.etHeightCm, "175");
        type(activity, R.id.etWeightKg, weightKg);
        activity.findViewById(R.id.btnCalculate).performClick();
        // Idling after the click runs whatever the click posted to the main thread. Work on the
        // model's thread may still be running, which is why callers follow this with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
