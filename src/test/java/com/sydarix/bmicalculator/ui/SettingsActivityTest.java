/*
 * Tests the settings screen through the app's bmicalc_prefs file. The main screen's Settings
 * button opens it. The dark mode switch, the language spinner and the reminder time picker each
 * save a value that a newly opened screen shows again.
 */
package com.sydarix.bmicalculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sydarix.bmicalculator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("bmicalc_prefs", Context.MODE_PRIVATE);

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Opens the screen without idling the main looper: a night mode change makes AppCompat
     * recreate every live activity, those of earlier tests too, which fails under Robolectric.
     */
    private static boolean reopenedDarkSwitch() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).create().get();
        return ((SwitchMaterial) activity.findViewById(R.id.switchDarkMode)).isChecked();
    }

    @After
    public void resetNightMode() {
        // Night mode is process-wide in AppCompatDelegate, so it is reset after each test;
        // otherwise later tests would start in dark or light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theMainScreenSettingsButtonStartsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void darkModeIsSavedAppliedAndShownAgain() {
        SwitchMaterial dark = open().findViewById(R.id.switchDarkMode);
        assertFalse(dark.isChecked());
        // Checking the switch saves dark_mode and sets the night mode straight away, with no
        // looper idling in between.
        dark.setChecked(true);
        assertTrue(prefs.getBoolean("dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(reopenedDarkSwitch());

        dark.setChecked(false);
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check.
        assertFalse(prefs.getBoolean("dark_mode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(reopenedDarkSwitch());
    }

    @Test
    public void languageIsSavedAndSelectedAgain() {
        Spinner language = open().findViewById(R.id.spLanguage);
        language.setSelection(1);
        // The spinner reports a selection through a posted callback, so the looper is idled before
        // the saved code is read. Position 1 saves bn and position 0 saves en.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bn", prefs.getString("lang", null));

        language = open().findViewById(R.id.spLanguage);
        assertEquals(1, language.getSelectedItemPosition());
        language.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", prefs.getString("lang", null));
    }

    @Test
    public void reminderTimeIsPickedSavedAndShownAgain() {
        SettingsActivity activity = open();
        assertEquals("Reminder: Not set", Screens.text(activity, R.id.tvNotifTime));

        activity.findViewById(R.id.btnNotificationTime).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets hour 7 and minute 5 in the dialog; nothing is saved until the positive
        // button is pressed.
        dialog.updateTime(7, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The default of -1 means a missing key fails the check, since no valid hour or minute is
        // negative.
        assertEquals(7, prefs.getInt("rem_h", -1));
        assertEquals(5, prefs.getInt("rem_m", -1));
        // Hour and minute are zero-padded, and a newly opened screen shows the same text.
        assertEquals("Reminder: 07:05", Screens.text(activity, R.id.tvNotifTime));
        assertEquals("Reminder: 07:05", Screens.text(open(), R.id.tvNotifTime));
    }
}
