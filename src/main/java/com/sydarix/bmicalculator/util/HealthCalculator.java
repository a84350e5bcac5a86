/*
 * Computes health figures from a user's weight, height, age and sex: BMI, resting energy need,
 * estimated body fat and a height-based ideal weight. calculateAll chains them, feeding the
 * computed BMI into the body-fat formula, and attaches a category label and colour from app
 * resources chosen by BMI band. tdee scales a BMR by an activity factor and is called separately.
 */
package com.sydarix.bmicalculator.util;

import android.content.Context;

import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.model.HealthResult;
import com.sydarix.bmicalculator.model.UserProfile;

public class HealthCalculator {

    /** BMI = kg / (m^2) */
    public static double bmi(double weightKg, double heightCm) {
        // Converts cm to metres; a zero or negative height returns 0 instead of dividing by zero.
        // Example: 70 kg at 175 cm gives 70 / 3.0625 = 22.86.
        double m = heightCm / 100.0;
        if (m <= 0) return 0;
        return weightKg / (m * m);
    }

    /** Mifflin–St Jeor */
    public static double bmr(UserProfile.Gender gender, int age, double weightKg, double heightCm) {
        // Example: a 30-year-old male at 70 kg and 175 cm gives 700 + 1093.75 − 150 + 5 = 1648.75
        // kcal/day.
        double base = 10 * weightKg + 6.25 * heightCm - 5 * age;
        return gender == UserProfile.Gender.MALE ? base + 5 : base - 161;
    }

    /** Deurenberg: 1.20×BMI + 0.23×Age − 10.8×(Male=1) − 5.4 */
    public static double bodyFatPercent(UserProfile.Gender g, int age, double bmi) {
        int male = g == UserProfile.Gender.MALE ? 1 : 0;
        // Example: male, age 30, BMI 22.86 gives 27.43 + 6.9 − 10.8 − 5.4 = 18.13 %.
        return (1.20 * bmi) + (0.23 * age) - (10.8 * male) - 5.4;
    }

    /** Ideal weight (Devine): M=50kg, F=45.5kg, +2.3kg per inch over 60 in */
    public static double idealWeightKg(UserProfile.Gender g, double heightCm) {
        double inches = UnitConverter.cmToInches(heightCm);
        double base = (g == UserProfile.Gender.MALE) ? 50.0 : 45.5;
        // Heights under 60 inches are clamped to the base weight. Example: 175 cm = 68.90 in,
        // giving 50 + 2.3 × 8.8976 = 70.46 kg for a male.
        double over60 = Math.max(0, inches - 60.0);
        return base + 2.3 * over60;
    }

    /** Convenience: build HealthResult with color category */
    public static HealthResult calculateAll(Context ctx, UserProfile u) {
        double bmi = bmi(u.getWeightKg(), u.getHeightCm());
        double bmr = bmr(u.getGender(), u.getAge(), u.getWeightKg(), u.getHeightCm());
        double bf  = bodyFatPercent(u.getGender(), u.getAge(), bmi);
        double ideal = idealWeightKg(u.getGender(), u.getHeightCm());

        CategoryInfo cat = categorize(ctx, bmi);
        return new HealthResult(bmi, bmr, bf, ideal, cat.label, cat.color);
    }

    private static class CategoryInfo {
        String label;
        int color;
        CategoryInfo(String label, int color) { this.label = label; this.color = color; }
    }

    private static CategoryInfo categorize(Context ctx, double bmi) {
        // Bands are checked from the lowest up, and each lower bound is inclusive: 24.99 is
        // normal, 25.0 is overweight, and a BMI of 0 is underweight.
        if (bmi < 18.5) return new CategoryInfo(ctx.getString(R.string.cat_underweight), ctx.getColor(R.color.cat_underweight));
        if (bmi < 25.0) return new CategoryInfo(ctx.getString(R.string.cat_normal), ctx.getColor(R.color.cat_normal));
        if (bmi < 30.0) return new CategoryInfo(ctx.getString(R.string.cat_overweight), ctx.getColor(R.color.cat_overweight));
        return new CategoryInfo(ctx.getString(R.string.cat_obese), ctx.getColor(R.color.cat_obese));
    }

    public static double tdee(double bmr, UserProfile.ActivityLevel level) {
        switch (level) {
            case LIGHT: return bmr * 1.375;
            case MODERATE: return bmr * 1.55;
            case ACTIVE: return bmr * 1.725;
            case VERY_ACTIVE: return bmr * 1.9;
            // Any level not listed above uses the factor 1.2. For example, a BMR of 1648.75 at
            // MODERATE gives 2555.56.
            default: return bmr * 1.2;
        }
    }
}
