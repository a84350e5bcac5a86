/*
 * Static conversions between kilograms and pounds, centimetres and inches, and feet-plus-inches
 * heights.
 */
package com.sydarix.bmicalculator.util;

public class UnitConverter {
    public static double lbsToKg(double lbs){ return lbs * 0.45359237; }
    public static double kgToLbs(double kg){ return kg / 0.45359237; }
    public static double cmToInches(double cm){ return cm / 2.54; }
    public static double inchesToCm(double in){ return in * 2.54; }

    public static int ftInToInches(int ft, int in){ return ft*12 + in; }
    public static double ftInToCm(int ft, int in){ return inchesToCm(ftInToInches(ft, in)); }

    public static int[] inchesToFtIn(double inches){
        // Rounds to the nearest whole inch before splitting: 68.9 in becomes 69, returned as {5,
        // 9}.
        int total = (int)Math.round(inches);
        return new int[]{ total/12, total%12 };
    }
}
