/*
 * Shows and edits three stored settings: dark mode, language and a reminder time, all kept in one
 * private SharedPreferences file. onCreate binds the views, fills the language spinner, then loads
 * saved values into the widgets before attaching the dark-mode listener, so restoring the switch
 * doesn't re-save or re-apply night mode. Each change is written with apply() as soon as it
 * happens. The dark-mode switch also sets the app-wide night mode.
 */
package com.sydarix.bmicalculator.ui;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sydarix.bmicalculator.R;

import java.util.Calendar;

public class SettingsActivity extends AppCompatActivity {

    private static final String PREFS = "bmicalc_prefs";
    private static final String KEY_DARK = "dark_mode";
    private static final String KEY_LANG = "lang"; // "en" or "bn"
    /**
     * Hour and minute are saved together by the time picker; both being absent means no reminder
     * has been chosen.
     */
    private static final String KEY_REM_H = "rem_h";
    private static final String KEY_REM_M = "rem_m";

    private SwitchMaterial switchDarkMode;
    private Spinner spLanguage;
    private AppCompatButton btnNotificationTime;
    private TextView tvNotifTime;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        switchDarkMode = findViewById(R.id.switchDarkMode);
        spLanguage = findViewById(R.id.spLanguage);
        btnNotificationTime = findViewById(R.id.btnNotificationTime);
        tvNotifTime = findViewById(R.id.tvNotifTime);

        // The adapter must be in place before loadUiFromPrefs calls setSelection on the spinner.
        setupLanguageSpinner();
        loadUiFromPrefs();

        switchDarkMode.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            prefs.edit().putBoolean(KEY_DARK, checked).apply();
            // Switches night mode app-wide right away; the saved flag is what restores the switch
            // position here.
            AppCompatDelegate.setDefaultNightMode(checked
                    ? AppCompatDelegate.MODE_NIGHT_YES
                    : AppCompatDelegate.MODE_NIGHT_NO);
        });

        btnNotificationTime.setOnClickListener(v -> pickTime());
    }

    private void setupLanguageSpinner() {
        // Position order matters: index 0 maps to "en" and index 1 to "bn" in loadUiFromPrefs and
        // in the selection listener.
        ArrayAdapter<String> a = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{"English", "Bangla"});
        spLanguage.setAdapter(a);
    }

    private void loadUiFromPrefs() {
        boolean dark = prefs.getBoolean(KEY_DARK, false);
        switchDarkMode.setChecked(dark);

        String lang = prefs.getString(KEY_LANG, "en");
        spLanguage.setSelection("bn".equals(lang) ? 1 : 0);

        int h = prefs.getInt(KEY_REM_H, -1);
        int m = prefs.getInt(KEY_REM_M, -1);
        // The -1 defaults mark an unset reminder; stored values 7 and 5, for example, show
        // "Reminder: 07:05".
        if (h >= 0 && m >= 0) {
            tvNotifTime.setText("Reminder: " + pad(h) + ":" + pad(m));
        } else {
            tvNotifTime.setText("Reminder: Not set");
        }

        // Attached after the saved position is restored; if the spinner still reports that
        // position, the same value is written back.
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.edit().putString(KEY_LANG, (position == 1) ? "bn" : "en").apply();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void pickTime() {
        Calendar c = Calendar.getInstance();
        // Without a saved time, the picker opens at the current hour and minute.
        int h0 = prefs.getInt(KEY_REM_H, c.get(Calendar.HOUR_OF_DAY));
        int m0 = prefs.getInt(KEY_REM_M, c.get(Calendar.MINUTE));
        // Saving and updating the label happen only when the user confirms a time; the final true
        // requests a 24-hour picker.
        TimePickerDialog dlg = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            prefs.edit().putInt(KEY_REM_H, hourOfDay).putInt(KEY_REM_M, minute).apply();
            tvNotifTime.setText("Reminder: " + pad(hourOfDay) + ":" + pad(minute));
        }, h0, m0, true);
        dlg.show();
    }

    private String pad(int v){ return v < 10 ? "0" + v : String.valueOf(v); }
}
