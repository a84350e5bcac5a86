/*
 * Checks that UserProfile turns a negative age, height or weight into zero. A profile with such a
 * value then fails isValid, while an ordinary profile passes.
 */
package com.sydarix.bmicalculator.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydarix.bmicalculator.model.UserProfile.ActivityLevel;
import com.sydarix.bmicalculator.model.UserProfile.Gender;

import org.junit.Test;

public class UserProfileTest {

    /**
     * Gender and activity level are fixed, so only the three numbers differ from case to case.
     */
    private static UserProfile profile(int age, double heightCm, double weightKg) {
        return new UserProfile(Gender.MALE, ActivityLevel.SEDENTARY, age, heightCm, weightKg);
    }

    @Test
    public void negativeOrMissingValuesClampToZeroAndAreRejected() {
        assertTrue(profile(30, 175, 70).isValid());

        UserProfile negativeAge = profile(-5, 175, 70);
        assertEquals(0, negativeAge.getAge());
        assertFalse(negativeAge.isValid());
        UserProfile negativeHeight = profile(30, -175, 70);
        // A delta of 0 asks for exactly zero, not a value near it.
        assertEquals(0, negativeHeight.getHeightCm(), 0);
        assertFalse(negativeHeight.isValid());
        UserProfile negativeWeight = profile(30, 175, -70);
        assertEquals(0, negativeWeight.getWeightKg(), 0);
        assertFalse(negativeWeight.isValid());
    }
}
