/*
 * Dismisses the AlertDialog given at construction when any of its buttons is pressed, ignoring the
 * button index and the interface passed to onClick.
 */
package com.welveto.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class NegativeDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final MonitoringListActivity activity;
    
    NegativeDialogListener(MonitoringListActivity monitoringListActivity, AlertDialog dialog) {
        this.activity = monitoringListActivity;
        this.dialog = dialog;
    }
    
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
