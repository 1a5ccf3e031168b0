/*
 * show() and createDialog() share the steps field: show() sets it, then has the activity drop and
 * recreate managed dialog 1, and createDialog() reads steps at build time. That order matters,
 * since a cached dialog would keep the steps it was first built with.
 */
package com.welveto.preferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.welveto.R;

/**
 * Builds the dialog with the steps of the chosen TalkBack fix; its button opens the accessibility settings.
 */
final class TalkbackDialogFactory implements DialogInterface.OnClickListener {
    final TalkbackFixPreferencesActivity activity;
    /**
     * Holds a string resource id, which show() replaces before each build.
     */
    int steps = R.string.talkback_fix_google;

    TalkbackDialogFactory(TalkbackFixPreferencesActivity activity) {
        this.activity = activity;
    }

    // The dialog is built anew, so it holds the steps of this fix
    final void show(int fixSteps) {
        this.steps = fixSteps;
        // removeDialog discards the managed dialog, so showDialog builds it again rather than
        // reusing the old one.
        activity.removeDialog(1);
        activity.showDialog(1);
    }

    final Dialog createDialog(String title) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(steps)
                .setPositiveButton(R.string.accessibility_settings, this).create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
