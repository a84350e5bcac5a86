/*
 * Mutable row of the weight table: row id, recording time in milliseconds, and weight in
 * kilograms.
 */
package com.sydarix.bmicalculator.model;

public class WeightEntry {
    public long id;
    public long timestampMillis;
    public double weightKg;

    public WeightEntry(long id, long timestampMillis, double weightKg) {
        this.id = id;
        this.timestampMillis = timestampMillis;
        this.weightKg = weightKg;
    }
}
