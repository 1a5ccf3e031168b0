/*
 * Built with a LoadAppsTask; compare casts both arguments to AppEntry, so any other element type
 * throws ClassCastException and a null label throws NullPointerException.
 */
package com.welveto.ui;

import com.welveto.model.AppEntry;

import java.util.Comparator;

/**
 * Orders entries by label ignoring case, so "alpha" sorts before "Beta".
 */
final class AppLabelComparator implements Comparator {
    final LoadAppsTask task;
    
    AppLabelComparator(LoadAppsTask loadAppsTask) {
        this.task = loadAppsTask;
    }
    
	@Override
	public final int compare(Object a, Object b) {
		AppEntry one = (AppEntry) a;
		AppEntry two = (AppEntry) b;
		// toLowerCase follows the default locale, so labels compare case-blind but are not
		// otherwise normalised.
		return one.getLabel().toLowerCase().compareTo(two.getLabel().toLowerCase());
	}
}
