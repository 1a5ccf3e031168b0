package com.welveto.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.welveto.R;
import com.welveto.utils.PrefsUtils;

/**
 * Base of the settings screens: a preference that isn't free is restricted while the full version
 * is not bought.
 */
public class CustomPreferenceActivity extends PreferenceActivity {
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    protected void setupListPreference(String key, boolean free) {
        ListPreference preference = (ListPreference) findPreference(key);
        if (!free && PrefsUtils.isRestricted(context)) {
            restrictPreference(context, preference);
        } else {
            // ListPreference formats the summary with its current entry, so it follows each change
            preference.setSummary("%s");
        }
    }

    protected void setupBooleanPreference(String key, boolean free) {
        if (!free && PrefsUtils.isRestricted(context)) {
            restrictPreference(context, findPreference(key));
        }
    }

    protected void setupPreference(String key) {
        if (PrefsUtils.isRestricted(context)) {
            restrictPreference(context, findPreference(key));
        }
    }

    protected void restrictPreference(Context context, Preference preference) {
        preference.setEnabled(false);
        preference.setSummary(context.getString(R.string.full_version_only));
    }

    protected void setupTimePreference(String key, String value) {
        Preference preference = findPreference(key);
        preference.setSummary(value);
        preference.setOnPreferenceClickListener(new TimePreferenceListener(this, preference));
    }
}
