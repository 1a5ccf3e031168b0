/*
 * Opens the TalkbackFixPreferencesActivity screen from the list activity's context, then dismisses
 * the dialog stored at construction.
 */
package com.welveto.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.welveto.preferences.TalkbackFixPreferencesActivity;

final class TalkbackSettingsClickListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final MonitoringListActivity activity;
    
    TalkbackSettingsClickListener(MonitoringListActivity monitoringListActivity, AlertDialog dialog) {
        this.activity = monitoringListActivity;
        this.dialog = dialog;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent talkbackIntent = new Intent(activity.context, TalkbackFixPreferencesActivity.class);
		activity.context.startActivity(talkbackIntent);
		// this.dialog is the stored AlertDialog; the onClick parameter with the same name shadows
		// it and is not used.
		this.dialog.dismiss();
	} 
}
