package com.sydarix.bmicalculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("bmicalc_prefs", Context.MODE_PRIVATE);

    /** Opens the settings screen, closing the one before if there is one. */
    private ActivityController<SettingsActivity> controller;

    private SettingsActivity open() {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        return controller.get();
    }

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theMainScreenSettingsButtonStartsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Turning dark mode on or off makes AppCompat recreate the screen, which shows the saved state. */
    @Test
    public void darkModeIsSavedAppliedAndShownAgain() {
        SettingsActivity first = open();
        SwitchMaterial dark = first.findViewById(R.id.switchDarkMode);
        assertFalse(dark.isChecked());
        dark.setChecked(true);
        assertTrue(prefs.getBoolean("dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();

        SettingsActivity reopened = controller.get();
        assertNotSame(first, reopened);
        dark = reopened.findViewById(R.id.switchDarkMode);
        assertTrue(dark.isChecked());
        dark.setChecked(false);
        assertFalse(prefs.getBoolean("dark_mode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((SwitchMaterial) controller.get().findViewById(R.id.switchDarkMode)).isChecked());
    }

    @Test
    public void languageIsSavedAndSelectedAgain() {
        Spinner language = open().findViewById(R.id.spLanguage);
        language.setSelection(1);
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
        dialog.updateTime(7, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, prefs.getInt("rem_h", -1));
        assertEquals(5, prefs.getInt("rem_m", -1));
        assertEquals("Reminder: 07:05", Screens.text(activity, R.id.tvNotifTime));
        assertEquals("Reminder: 07:05", Screens.text(open(), R.id.tvNotifTime));
    }
}
