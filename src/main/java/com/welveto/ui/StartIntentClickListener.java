/*
 * Dialog button handler that starts the Intent given at construction from the list activity,
 * whatever button index it receives.
 */
package com.welveto.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class StartIntentClickListener implements DialogInterface.OnClickListener {
    private final Intent intent;
    final MonitoringListActivity activity;
    
    StartIntentClickListener(MonitoringListActivity monitoringListActivity, Intent intent) {
        this.activity = monitoringListActivity;
        this.intent = intent;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
		activity.startActivity(this.intent);
	} 	
}
