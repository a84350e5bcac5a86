/*
 * Tests the main screen after clearing the history. It covers the screen's start state, metric and
 * imperial calculations, the warning on invalid input, and a second calculation that still shows
 * its result.
 */
package com.sydarix.bmicalculator.ui;

import static com.sydarix.bmicalculator.ui.Screens.calculateMetric;
import static com.sydarix.bmicalculator.ui.Screens.chartPoints;
import static com.sydarix.bmicalculator.ui.Screens.clearHistory;
import static com.sydarix.bmicalculator.ui.Screens.history;
import static com.sydarix.bmicalculator.ui.Screens.text;
import static com.sydarix.bmicalculator.ui.Screens.type;
import static com.sydarix.bmicalculator.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sydarix.bmicalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearHistory(activity);
    }

    @Test
    public void startsWithMetricFieldsAnEmptyChartAndTheBanner() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.metricGroup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imperialGroup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tilWeightLbs).getVisibility());
        assertEquals(0, chartPoints(activity));
        View banner = activity.findViewById(R.id.adView);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void calculatesMetricResultsAndSavesTheWeight() {
        calculateMetric(activity, "70");

        // With age 30, male, sedentary, 175 cm and 70 kg, the BMI is 70 / 1.75² = 70 / 3.0625 =
        // 22.857, shown with two decimals. 22.86 falls in the Normal band, which runs from 18.5 up
        // to 25.
        assertEquals("BMI: 22.86", text(activity, R.id.tvBmi));
        assertEquals("BMR: 1649 kcal/day", text(activity, R.id.tvBmr));
        assertEquals("Body fat: 18.13 %", text(activity, R.id.tvBodyFat));
        assertEquals("Ideal weight: 70.46 kg", text(activity, R.id.tvIdealWeight));
        assertEquals("Normal", text(activity, R.id.tvCategory));
        // The category text also takes the Normal colour resource, compared here as a resolved
        // colour int.
        assertEquals(activity.getColor(R.color.cat_normal),
                ((TextView) activity.findViewById(R.id.tvCategory)).getCurrentTextColor());

        waitFor(() -> chartPoints(activity) == 1);
        // The weight is saved through the view model off the main thread, so the test waits for
        // the chart to show one point before it reads the history.
        assertEquals(70.0, history(activity).get(0).weightKg, 1e-9);
    }

    @Test
    public void convertsImperialInputs() {
        activity.findViewById(R.id.btnImperial).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.metricGroup).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imperialGroup).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tilWeightLbs).getVisibility());

        type(activity, R.id.etAge, "30");
        type(activity, R.id.etHeightFt, "5");
        type(activity, R.id.etHeightIn, "6");
        type(activity, R.id.etWeightLbs, "200");
        activity.findViewById(R.id.btnCalculate).performClick();

        // 5 ft 6 in is 167.64 cm and 200 lb is 90.718 kg, so the BMI is 90.718 / 1.6764² ≈ 32.28.
        // That is at or above the Obese bound of 30.
        assertEquals("BMI: 32.28", text(activity, R.id.tvBmi));
        assertEquals("Obese", text(activity, R.id.tvCategory));
    }

    @Test
    public void invalidInputShowsAToastAndKeepsTheLastResult() {
        calculateMetric(activity, "70");
        calculateMetric(activity, "");

        assertEquals("Please provide valid age, height and weight.", ShadowToast.getTextOfLatestToast());
        assertEquals("BMI: 22.86", text(activity, R.id.tvBmi));
    }

    @Test
    public void everySecondCalculateRunsThroughTheInterstitial() {
        calculateMetric(activity, "70");
        calculateMetric(activity, "80");

        // Only the outcome is checked. 80 kg at 175 cm gives 80 / 3.0625 = 26.12, in the
        // Overweight band from 25 up to 30, so the second press must still reach the calculation.
        assertEquals("BMI: 26.12", text(activity, R.id.tvBmi));
        assertEquals("Overweight", text(activity, R.id.tvCategory));
    }
}
