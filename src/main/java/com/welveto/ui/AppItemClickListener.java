/*
 * Handles taps on the app grid once LoadAppsTask has attached it. It checks licensing first, then
 * opens the monitoring settings screen for allowed rows or asks the activity to show its dialog.
 */
package com.welveto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welveto.model.AppEntry;
import com.welveto.preferences.MonitoringSettingsActivity;
import com.welveto.utils.Flavor;
import com.welveto.utils.LicenseChecker;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final LoadAppsTask task;
    
    AppItemClickListener(LoadAppsTask loadAppsTask) {
        this.task = loadAppsTask;
    }

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The error dialog needs both checks to fail; if either one passes, the tap goes through.
        if(!LicenseChecker.isAllowed(task.activity.context) && !Flavor.isLicenseFree(task.activity.context)){
            LicenseChecker.showLicenseErrorDialog(task.activity);
        }
		else{
			// The package is stored on the activity so the dialog path can still reach it;
			// position indexes the adapter's filtered list.
			task.activity.selectedPackage = ((AppEntry) task.activity.adapter.getItem(position)).getPackageName();
			
			// This is the adapter's row-enabling rule: the built-in "sms" and "missedcalls"
			// entries stay open without allowAll.
			if(task.activity.allowAll || task.activity.selectedPackage.equals("sms") || task.activity.selectedPackage.equals("missedcalls")){
	            Intent i = new Intent(task.activity.context, MonitoringSettingsActivity.class);	
		        i.putExtra("packageName", task.activity.selectedPackage);
		        task.activity.startActivity(i);
			}
			else{
				task.activity.showDialog();
			}
		}
	}
}
