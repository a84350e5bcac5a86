/*
 * Tests HealthCalculator on fixed inputs. It covers the BMI category bounds and their colours, BMI
 * at zero height, ideal weight below the height floor, the female BMR and the TDEE multipliers.
 */
package com.sydarix.bmicalculator.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.model.HealthResult;
import com.sydarix.bmicalculator.model.UserProfile;
import com.sydarix.bmicalculator.model.UserProfile.ActivityLevel;
import com.sydarix.bmicalculator.model.UserProfile.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthCalculatorTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** At 100 cm the BMI equals the weight, so each bound is hit exactly. */
    private void assertCategory(double bmi, int label, int color) {
        HealthResult r = HealthCalculator.calculateAll(ctx,
                new UserProfile(Gender.MALE, ActivityLevel.SEDENTARY, 30, 100, bmi));
        assertEquals(bmi, r.bmi, 1e-9);
        assertEquals(ctx.getString(label), r.category);
        assertEquals(ctx.getColor(color), r.categoryColor);
    }

    @Test
    public void categoryBoundsAreHalfOpen() {
        // 18.49 sits just under 18.5, and each of 18.5, 25 and 30 starts the next category, so a
        // bound belongs to the category above it.
        assertCategory(18.49, R.string.cat_underweight, R.color.cat_underweight);
        assertCategory(18.5, R.string.cat_normal, R.color.cat_normal);
        assertCategory(25.0, R.string.cat_overweight, R.color.cat_overweight);
        assertCategory(30.0, R.string.cat_obese, R.color.cat_obese);
    }

    @Test
    public void bmiOfAZeroHeightIsZero() {
        // Zero height gives exactly 0, not the infinity or NaN a plain division would give.
        assertEquals(0, HealthCalculator.bmi(70, 0), 0);
    }

    @Test
    public void idealWeightBelowSixtyInchesIsTheBaseWeight() {
        // 150 cm is about 59.1 inches, below 60, so the result is just the base weight: 50 kg for
        // men and 45.5 kg for women.
        assertEquals(50.0, HealthCalculator.idealWeightKg(Gender.MALE, 150), 1e-9);
        assertEquals(45.5, HealthCalculator.idealWeightKg(Gender.FEMALE, 150), 1e-9);
    }

    @Test
    public void bmrSubtractsTheFemaleOffset() {
        assertEquals(1482.75, HealthCalculator.bmr(Gender.FEMALE, 30, 70, 175), 1e-9);
    }

    @Test
    public void tdeeUsesTheLevelsMultiplierAndSedentaryByDefault() {
        // The multiplier is 1.55 for MODERATE and 1.2 for SEDENTARY, as 1550 and 1200 from a BMR
        // of 1000 show.
        assertEquals(1550, HealthCalculator.tdee(1000, ActivityLevel.MODERATE), 1e-9);
        assertEquals(1200, HealthCalculator.tdee(1000, ActivityLevel.SEDENTARY), 1e-9);
    }
}
