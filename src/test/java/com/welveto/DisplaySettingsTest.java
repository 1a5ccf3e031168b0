/*
 * Checks how per-package display settings are stored and read back through MonitoringStore, and
 * how DisplaySettings converts to a semicolon-separated string and back. Known packages get their
 * own defaults for compact, group and sort modes, and any other package falls back to general
 * ones. Saving one package's settings leaves the others at their defaults.
 */
package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welveto.model.DisplaySettings;
import com.welveto.utils.MonitoringStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedPerPackageWithDefaultsFromTheArrays() {
        // Calendar defaults to compact but not monitored.
        DisplaySettings calendar = MonitoringStore.getSettings(context, "com.android.calendar");
        assertTrue(calendar.isCompact() && !calendar.isEnabled());
        assertEquals("grouptitle", MonitoringStore.getSettings(context, "com.android.email").getGroupMode());
        assertEquals("showfirst", MonitoringStore.getSettings(context, "com.android.dialer").getSortMode());
        DisplaySettings other = MonitoringStore.getSettings(context, "pkg.other");
        assertEquals("groupall", other.getGroupMode());
        assertEquals("showall", other.getSortMode());
        // Changes reach storage only through saveSettings. The read-back confirms that both the
        // changed fields and the untouched compact flag survive.
        calendar.setEnabled(true);
        calendar.setTheme("dark");
        MonitoringStore.saveSettings(context, "com.android.calendar", calendar);
        DisplaySettings read = MonitoringStore.getSettings(context, "com.android.calendar");
        assertTrue(read.isEnabled() && read.isCompact());
        assertEquals("dark", read.getTheme());
        assertFalse(MonitoringStore.getSettings(context, "pkg.other").isEnabled());
    }

    @Test
    public void parseAndSerialize() {
        DisplaySettings settings = new DisplaySettings(context, "pkg");
        // The label contains the field separator. The round trip expects the semicolon to be
        // dropped, so re-serializing gives the same text with "ab" in its place.
        settings.setLabel("a;b");
        settings.setFontSize(12);
        settings.setAccentColor(-5);
        String text = DisplaySettings.serialize(settings);
        assertEquals(text.replace("a;b", "ab"), DisplaySettings.serialize(DisplaySettings.parse(context, text)));
        // A string with only two fields still parses. Enabled and sort order are set, columns fall
        // back to -1 and display mode falls back to icon.
        DisplaySettings shortOne = DisplaySettings.parse(context, "true;4");
        assertTrue(shortOne.isEnabled());
        assertEquals(4, shortOne.getSortOrder());
        assertEquals(-1, shortOne.getColumns());
        assertEquals("icon", shortOne.getDisplayMode());
        // Empty fields parse as false booleans, -1 numbers and empty strings. Display mode still
        // falls back to icon. After twenty separators, the twenty-first field holds the sort mode.
        DisplaySettings empty = DisplaySettings.parse(context, ";;;;;;;;;;;;;;;;;;;;default;");
        assertFalse(empty.isEnabled() || empty.isCompact());
        assertEquals(-1, empty.getLockDelay());
        assertEquals("", empty.getGroupMode());
        assertEquals("default", empty.getSortMode());
        assertEquals("icon", empty.getDisplayMode());
    }
}
