/*
 * Opens the SQLite database that stores weight readings and builds its only table on first use,
 * one row per reading with a millisecond timestamp and a weight in kilograms.
 */
package com.sydarix.bmicalculator.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "bmi_calculator.db";
    public static final int DB_VERSION = 1;

    public static final String T_WEIGHT = "weight_entries";

    public AppDbHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; AUTOINCREMENT keeps deleted ids from
     * being reused.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_WEIGHT + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "timestampMillis INTEGER NOT NULL," +
                "weightKg REAL NOT NULL" +
                ");");
        // Supports the ascending timestampMillis ordering used when history is read back.
        db.execSQL("CREATE INDEX idx_weight_time ON " + T_WEIGHT + "(timestampMillis);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all stored entries and recreates the schema
        db.execSQL("DROP TABLE IF EXISTS " + T_WEIGHT);
        onCreate(db);
    }
}
