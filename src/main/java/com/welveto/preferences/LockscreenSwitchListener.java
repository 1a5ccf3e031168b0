/*
 * Writes the switch's checked state to "settings_lockscreen_enable" with a synchronous commit on
 * every toggle, whatever the previous value was.
 */
package com.welveto.preferences;

import android.widget.CompoundButton;

import com.welveto.utils.PrefsUtils;

/**
 * Stores the action bar's lock screen switch.
 */
final class LockscreenSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsPreferencesActivity activity;

    LockscreenSwitchListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the new state is stored; the button argument is not consulted.
        PrefsUtils.getPreferences(activity).edit().putBoolean("settings_lockscreen_enable", checked).commit();
    }
}
