/*
 * Immutable holder for one calculation's outputs, which the main screen reads field by field.
 */
package com.sydarix.bmicalculator.model;

public class HealthResult {
    public final double bmi;
    public final double bmr;
    public final double bodyFatPercent;    // %
    public final double idealWeightKg;     // kg
    public final String category;
    /**
     * Passed straight to TextView.setTextColor, so it must be a packed ARGB color value, not a
     * resource id.
     */
    public final int categoryColor;

    public HealthResult(double bmi, double bmr, double bodyFatPercent, double idealWeightKg,
                        String category, int categoryColor) {
        this.bmi = bmi;
        this.bmr = bmr;
        this.bodyFatPercent = bodyFatPercent;
        this.idealWeightKg = idealWeightKg;
        this.category = category;
        this.categoryColor = categoryColor;
    }
}
