/*
 * Holds one person's inputs for a calculation: gender, activity level, age, height in centimetres
 * and weight in kilograms. Imperial values are converted before they reach it. The numeric setters
 * and the full constructor clamp negative numbers to zero, and isValid then decides whether the
 * values are usable.
 */
package com.sydarix.bmicalculator.model;

public class UserProfile {

    public enum Gender {
        MALE("Male"),
        FEMALE("Female");

        private final String label;

        Gender(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum ActivityLevel {
        SEDENTARY("Sedentary (little or no exercise)", 1.2),
        LIGHT("Light (1–3 days/week)", 1.375),
        MODERATE("Moderate (3–5 days/week)", 1.55),
        ACTIVE("Active (6–7 days/week)", 1.725),
        /**
         * Each level carries a display label and a factor read through getMultiplier; the factors
         * rise from 1.2 to 1.9 in declaration order.
         */
        VERY_ACTIVE("Very Active (physical job)", 1.9);

        private final String label;
        private final double multiplier;

        ActivityLevel(String label, double multiplier) {
            this.label = label;
            this.multiplier = multiplier;
        }

        public String getLabel() {
            return label;
        }

        public double getMultiplier() {
            return multiplier;
        }
    }

    /* ====== Fields ====== */

    private Gender gender;
    private ActivityLevel activityLevel;

    private int age;          // years
    private double heightCm;  // stored internally in cm
    private double weightKg;  // stored internally in kg

    /* ====== Constructors ====== */

    public UserProfile(Gender gender, ActivityLevel activityLevel, int age, double heightCm, double weightKg) {
        this.gender = gender;
        this.activityLevel = activityLevel;
        // Clamping only removes negatives: -5 becomes 0, while 0 and any positive value pass
        // through unchanged, so validity is left to isValid.
        this.age = Math.max(age, 0);
        this.heightCm = Math.max(heightCm, 0);
        this.weightKg = Math.max(weightKg, 0);
    }

    /**
     * Default profile is a 25-year-old sedentary male of 170 cm and 65 kg, which passes isValid.
     */
    public UserProfile() {
        this.gender = Gender.MALE;
        this.activityLevel = ActivityLevel.SEDENTARY;
        this.age = 25;
        this.heightCm = 170;
        this.weightKg = 65;
    }

    /* ====== Getters ====== */

    public Gender getGender() {
        return gender;
    }

    public ActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public int getAge() {
        return age;
    }

    public double getHeightCm() {
        return heightCm;
    }

    public double getWeightKg() {
        return weightKg;
    }

    /* ====== Setters ====== */

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setActivityLevel(ActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setAge(int age) {
        this.age = Math.max(age, 0);
    }

    public void setHeightCm(double heightCm) {
        this.heightCm = Math.max(heightCm, 0);
    }

    public void setWeightKg(double weightKg) {
        this.weightKg = Math.max(weightKg, 0);
    }

    /* ====== Utility ====== */

    public boolean isValid() {
        // Strict bounds: age at least 1, height above 50 cm and weight above 10 kg; for example 30
        // years, 50 cm and 70 kg fails on height.
        return age > 0 && heightCm > 50 && weightKg > 10;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "gender=" + gender +
                ", activityLevel=" + activityLevel +
                ", age=" + age +
                ", heightCm=" + heightCm +
                ", weightKg=" + weightKg +
                '}';
    }
}
