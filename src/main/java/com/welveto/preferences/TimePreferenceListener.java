/*
 * One object serves as both the click listener and the dialog's result callback: the click builds
 * a TimePickerDialog from the watched preference's summary, and onTimeSet writes the result back
 * to that preference.
 */
package com.welveto.preferences;

import android.app.TimePickerDialog;
import android.preference.Preference;
import android.widget.TimePicker;

import com.welveto.utils.PrefsUtils;

/**
 * Opens a time picker on the preference's "h:m" summary and stores the chosen time the same way.
 */
final class TimePreferenceListener implements Preference.OnPreferenceClickListener, TimePickerDialog.OnTimeSetListener {
    final CustomPreferenceActivity activity;
    private final Preference preference;

    TimePreferenceListener(CustomPreferenceActivity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference clicked) {
        // The summary must read "hour:minute" with numeric parts; "7:30" gives 7 and 30, while a
        // summary without a colon makes time[1] throw.
        String[] time = preference.getSummary().toString().split(":");
        // The final true opens the picker in 24-hour view, which matches the hour range the stored
        // value uses.
        new TimePickerDialog(activity, this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
        return true;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // Minutes are not zero-padded, so 7:05 is stored as "7:5"; parseInt still reads it back as
        // 5 on the next click.
        String value = hour + ":" + minute;
        PrefsUtils.getPreferences(activity).edit().putString(preference.getKey(), value).commit();
        preference.setSummary(value);
    }
}
