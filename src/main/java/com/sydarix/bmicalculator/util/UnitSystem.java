package com.sydarix.bmicalculator.util;

/** Supported Unit Systems */
public enum UnitSystem {
    METRIC,     // kg, cm
    IMPERIAL    // lbs, ft-in
}
