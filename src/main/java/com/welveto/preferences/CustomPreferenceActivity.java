/*
 * Subclasses call the setup helpers once their screen is in place, since each looks its preference
 * up by key. A restricted preference is disabled and its summary replaced by the full_version_only
 * string; free ones are left alone. showChoiceDialog and ChoiceClickListener together store a
 * string under a key, while sendTestNotification hands an ApiNotification to ServiceManager.
 */
package com.welveto.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.welveto.R;
import com.welveto.api.ApiNotification;
import com.welveto.service.ServiceManager;
import com.welveto.utils.PrefsUtils;

import java.util.Arrays;

/**
 * Base of the settings screens: a preference that isn't free is restricted while the full version
 * is not bought.
 */
public class CustomPreferenceActivity extends PreferenceActivity {
    /**
     * Set to the activity itself in onCreate and null before that, so the helpers must not run
     * earlier.
     */
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    /**
     * With free set to true the restriction check is skipped and the list always gets the "%s"
     * summary.
     */
    protected void setupListPreference(String key, boolean free) {
        ListPreference preference = (ListPreference) findPreference(key);
        // Short-circuit: isRestricted is only queried for preferences that are not free.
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

    /**
     * Unlike the other setups there is no free flag: the preference is disabled whenever the app
     * is restricted.
     */
    protected void setupPreference(String key) {
        if (PrefsUtils.isRestricted(context)) {
            restrictPreference(context, findPreference(key));
        }
    }

    protected void restrictPreference(Context context, Preference preference) {
        preference.setEnabled(false);
        preference.setSummary(context.getString(R.string.full_version_only));
    }

    /**
     * The caller supplies the summary text, and the click listener gets the preference so it can
     * update it.
     */
    protected void setupTimePreference(String key, String value) {
        Preference preference = findPreference(key);
        preference.setSummary(value);
        preference.setOnPreferenceClickListener(new TimePreferenceListener(this, preference));
    }

    // A single-choice dialog of the titles; the chosen value is stored under the key and its title shown
    protected void showChoiceDialog(Preference preference, String key, int titles, int values) {
        String[] titleList = getResources().getStringArray(titles);
        String[] valueList = getResources().getStringArray(values);
        // indexOf gives -1 when nothing is stored under the key or the stored value is not in the
        // list, and -1 leaves no item checked.
        int checked = Arrays.asList(valueList).indexOf(PrefsUtils.getPreferences(context).getString(key, null));
        new AlertDialog.Builder(context).setTitle(preference.getTitle())
                .setSingleChoiceItems(titleList, checked, new ChoiceClickListener(this, preference, key, titleList, valueList)).show();
    }

    // A notification from this app, shown as the mode shows notifications
    protected void sendTestNotification() {
        ApiNotification notification = new ApiNotification();
        notification.setTitle(getString(R.string.test_title));
        notification.setSubtitle(getString(R.string.test_text));
        // Stamped with the current time, which the card formats as its time text.
        notification.setTimestamp(System.currentTimeMillis());
        notification.setPackageName(getPackageName());
        ServiceManager.getInstance(context).addNotification(notification);
    }
}
