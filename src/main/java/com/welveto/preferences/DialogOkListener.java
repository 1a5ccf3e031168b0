/*
 * Whichever button is clicked and whatever dialog the callback reports, the one dismissed is
 * always the dialog stored in the field.
 */
package com.welveto.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Only dismisses the dialog given at construction.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final TalkbackFixPreferencesActivity activity;

    DialogOkListener(TalkbackFixPreferencesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface clicked, int which) {
        dialog.dismiss();
    }
}
