/*
 * Builds the monitored-app list off the UI thread and streams it into the adapter. doInBackground
 * queries launcher activities, skips excluded packages and this app, and splits the rest by stored
 * enabled state. It sorts each group, then publishes copies one at a time: built-in entries, then
 * enabled apps, then disabled apps. onProgressUpdate adds each copy to the adapter on the UI
 * thread. onPostExecute hides the loading views and only then attaches the grid's click listener,
 * so taps during loading have no handler.
 */
package com.welveto.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;

import com.welveto.R;
import com.welveto.model.AppEntry;
import com.welveto.model.DisplaySettings;
import com.welveto.utils.Flavor;
import com.welveto.utils.MonitoringStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LoadAppsTask extends AsyncTask {
    final MonitoringListActivity activity;
    
    LoadAppsTask(MonitoringListActivity monitoringListActivity) {
        this.activity = monitoringListActivity;
    }
    
	@Override
	protected final Object doInBackground(Object... params) {
		String[] excludedPackages = activity.context.getResources().getStringArray(R.array.excluded_packages);
		Intent startupIntent = new Intent(Intent.ACTION_MAIN,null);
		startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> pkgAppsList = activity.context.getPackageManager().queryIntentActivities(startupIntent, 0);
		List<AppEntry> defaultApps = new ArrayList<AppEntry>();
		List<AppEntry> enabledApps = new ArrayList<AppEntry>();
		List<AppEntry> disabledApps = new ArrayList<AppEntry>();
		
		// The two built-in entries use "sms" and "missedcalls" as package names; AppListAdapter
		// and AppItemClickListener match on these exact strings.
		AppEntry smsItem = new AppEntry(activity.context.getString(R.string.sms), "sms");
		AppEntry missedCallsItem = new AppEntry(activity.context.getString(R.string.missed_calls), "missedcalls");
		// The built-in entries are listed only when neither flavor check applies.
		if(!Flavor.hidesSmsAndCalls(activity.context) && !Flavor.monitorsAllApps(activity.context)) {
			defaultApps.add(smsItem);
			defaultApps.add(missedCallsItem);
		}

		for(ResolveInfo ri: pkgAppsList) {
			if(ri.activityInfo.packageName != null) {
				if(!Arrays.asList(excludedPackages).contains(ri.activityInfo.packageName) && !ri.activityInfo.packageName.equals(activity.context.getPackageName())) {
					DisplaySettings ds = MonitoringStore.getSettings(activity.context, ri.activityInfo.packageName);
					String appLabel = ri.loadLabel(activity.packageManager).toString();
					String packageName = ri.activityInfo.packageName;
					// Under either flavor check, every listed app counts as enabled, whatever its
					// stored setting.
					if(ds.isEnabled() || Flavor.hidesSmsAndCalls(activity.context) || Flavor.monitorsAllApps(activity.context)) {
						enabledApps.add(new AppEntry(appLabel, packageName));
					}
					else {
						disabledApps.add(new AppEntry(appLabel, packageName));
					}
				}
			}
		}

		AppLabelComparator labelComparator = new AppLabelComparator(this);

		Collections.sort(enabledApps, labelComparator);
		Collections.sort(disabledApps, labelComparator);
		
		for (AppEntry item : defaultApps) {
			// Each item is copied into a new AppEntry before it is added to activity.items and
			// published.
			AppEntry copyItem = new AppEntry();
			copyItem.setLabel(item.getLabel());
			copyItem.setPackageName(item.getPackageName());
			activity.items.add(copyItem);
			AppEntry[] itemArray = {copyItem};
			publishProgress(itemArray);
		}
		
		for (AppEntry item : enabledApps) {
			AppEntry copyItem = new AppEntry();
			copyItem.setLabel(item.getLabel());
			copyItem.setPackageName(item.getPackageName());
			activity.items.add(copyItem);
			AppEntry[] itemArray = {copyItem};
			publishProgress(itemArray);
		}
		
		for (AppEntry item : disabledApps) {
			AppEntry copyItem = new AppEntry();
			copyItem.setLabel(item.getLabel());
			copyItem.setPackageName(item.getPackageName());
			activity.items.add(copyItem);
			AppEntry[] itemArray = {copyItem};
			publishProgress(itemArray);
		}

		return true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.findViewById(R.id.loading_text).setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.GONE);
		activity.selectedPackage = "";
		GridView gv = (GridView) activity.findViewById(R.id.app_grid);
		gv.setOnItemClickListener(new AppItemClickListener(this));
		activity.registerForContextMenu(gv);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		// The cast holds because publishProgress received the one-element AppEntry[] itself as its
		// varargs array; item[0] is its only entry.
		AppEntry[] item = (AppEntry[]) values;
		activity.adapter.addItem(item[0]);
	}
}
