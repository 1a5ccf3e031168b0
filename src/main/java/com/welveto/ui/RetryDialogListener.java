/*
 * Closes the AlertDialog stored at construction on any button press; neither the button index nor
 * the passed interface affects what it does.
 */
package com.welveto.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final MonitoringListActivity activity;
    
    RetryDialogListener(MonitoringListActivity monitoringListActivity, AlertDialog dialog) {
        this.activity = monitoringListActivity;
        this.dialog = dialog;
    }
    
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
