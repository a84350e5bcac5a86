/*
 * Reads and writes weight readings through one shared database helper. Each method opens the
 * database on demand and returns plain counts or WeightEntry objects, so callers never handle
 * cursors.
 */
package com.sydarix.bmicalculator.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sydarix.bmicalculator.data.AppDbHelper;
import com.sydarix.bmicalculator.model.WeightEntry;

import java.util.ArrayList;
import java.util.List;

public class HealthRepository {

    private final AppDbHelper dbHelper;

    public HealthRepository(Context ctx) {
        // The application context is kept instead of the caller's, so the helper does not hold on
        // to an activity.
        dbHelper = new AppDbHelper(ctx.getApplicationContext());
    }

    /* ================= WEIGHT TRACKING ================= */

    public long insertWeightEntry(long timestampMillis, double weightKg) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("timestampMillis", timestampMillis);
        cv.put("weightKg", weightKg);
        // Returns the new row id, or -1 if SQLite rejected the insert.
        return db.insert(AppDbHelper.T_WEIGHT, null, cv);
    }

    public List<WeightEntry> getWeightHistoryAsc() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<WeightEntry> list = new ArrayList<>();

        String sql = "SELECT id, timestampMillis, weightKg FROM " + AppDbHelper.T_WEIGHT +
                " ORDER BY timestampMillis ASC";

        // try-with-resources closes the cursor even if reading throws; indices 0, 1 and 2 follow
        // the column order in the SELECT.
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                list.add(new WeightEntry(
                        c.getLong(0),
                        c.getLong(1),
                        c.getDouble(2)
                ));
            }
        }
        return list;
    }

    public int deleteWeightEntry(long id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that id.
        return db.delete(AppDbHelper.T_WEIGHT, "id=?", new String[]{String.valueOf(id)});
    }

    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(AppDbHelper.T_WEIGHT, null, null);
    }
}
