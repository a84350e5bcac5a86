/*
 * Checks imperial conversions. 5 ft 6 in is 66 × 2.54 = 167.64 cm, and 71.6 in rounds to 72 in,
 * which is 6 ft 0 in.
 */
package com.sydarix.bmicalculator.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConverterTest {

    @Test
    public void convertsImperialToMetric() {
        assertEquals(167.64, UnitConverter.ftInToCm(5, 6), 1e-9);
        assertEquals(90.718474, UnitConverter.lbsToKg(200), 1e-9);
    }

    @Test
    public void inchesToFtInRoundsToWholeInchesFirst() {
        assertArrayEquals(new int[]{6, 0}, UnitConverter.inchesToFtIn(71.6));
    }
}
