/*
 * Button handler that dismisses the AlertDialog it was built with, whichever button index arrives
 * and whatever interface onClick receives.
 */
package com.welveto.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final MonitoringListActivity activity;
    
    OkDialogListener(MonitoringListActivity monitoringListActivity, AlertDialog dialog) {
        this.activity = monitoringListActivity;
        this.dialog = dialog;
    }
    
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
