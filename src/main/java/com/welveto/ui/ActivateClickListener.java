/*
 * Dialog button handler that starts the activation flow through Activation.start with the list
 * activity, whatever button index it receives.
 */
package com.welveto.ui;

import android.content.DialogInterface;

import com.welveto.utils.Activation;

final class ActivateClickListener implements DialogInterface.OnClickListener {
    final MonitoringListActivity activity;
    
    ActivateClickListener(MonitoringListActivity monitoringListActivity) {
        this.activity = monitoringListActivity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activation.start(activity);
	}
}
