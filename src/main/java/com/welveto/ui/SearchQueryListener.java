/*
 * Passes the search text to the adapter's filter on every change and on submit, returning true so
 * each event counts as handled.
 */
package com.welveto.ui;

import android.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MonitoringListActivity activity;
    
    SearchQueryListener(MonitoringListActivity monitoringListActivity) {
        this.activity = monitoringListActivity;
    }
    
    @Override
	public final boolean onQueryTextChange(String query) {
		activity.adapter.filter(query);
		return true;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		activity.adapter.filter(query);
		return true;
	}
}
