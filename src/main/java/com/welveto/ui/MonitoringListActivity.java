/*
 * Shows the apps in a grid whose adapter LoadAppsTask fills, with a search field in the menu and a
 * link to the settings. Each onResume checks two conditions and shows a dialog for each:
 * notification listener access missing, or touch exploration on. The dialog fields stop a second
 * copy from stacking while one is still showing. Other dialogs ask to buy the full version or to
 * retry a failed license check, all made by one helper.
 */
package com.welveto.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityManager;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import com.welveto.R;
import com.welveto.model.AppEntry;
import com.welveto.preferences.SettingsPreferencesActivity;
import com.welveto.utils.FullVersion;
import com.welveto.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the apps whose notifications can be shown, each switched on or off.
 */
public class MonitoringListActivity extends Activity {
    Context context;
    AppListAdapter adapter;
    List<AppEntry> items = new ArrayList<AppEntry>();
    String selectedPackage = "";
    boolean allowAll;
    PackageManager packageManager;
    ProgressBar progressBar;
    AlertDialog serviceDialog;
    AlertDialog talkbackDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitoring_list);
        this.context = this;
        this.packageManager = getPackageManager();
        // Read once at creation, so buying the full version later has no effect here until the
        // activity is recreated.
        this.allowAll = FullVersion.isActive(context);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.adapter = new AppListAdapter(this, context);
        ((GridView) findViewById(R.id.app_grid)).setAdapter(adapter);
        // Started last, once the adapter and progress bar fields are set.
        new LoadAppsTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings without granting access
        // shows the dialog again; the isShowing check prevents a duplicate.
        if (!ServiceUtils.isServiceEnabled(context) && (serviceDialog == null || !serviceDialog.isShowing())) {
            // The field keeps the dialog so the next onResume can tell whether it is still on
            // screen.
            AlertDialog dialog = serviceDialog = buildDialog(R.string.service_dialog_title, R.string.service_dialog_text);
            // OK opens the system's notification access settings through
            // ACTION_NOTIFICATION_LISTENER_SETTINGS.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
                    new StartIntentClickListener(this, new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.not_now), new NegativeDialogListener(this, dialog));
            dialog.show();
        }
        // Touch exploration is on when a screen reader is active; this check is independent of the
        // first, so both dialogs can show at once.
        if (((AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled()
                && (talkbackDialog == null || !talkbackDialog.isShowing())) {
            AlertDialog dialog = talkbackDialog = buildDialog(R.string.talkback_dialog_title, R.string.talkback_dialog_text);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.applist_settings), new TalkbackSettingsClickListener(this, dialog));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.ok), new OkDialogListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.monitoring_list, menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setOnQueryTextListener(new SearchQueryListener(this));
        // The super call's result decides whether the menu shows; Activity's default returns true.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(context, SettingsPreferencesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // A tap on an app that needs the full version
    final void showDialog() {
        AlertDialog dialog = buildDialog(R.string.full_version_title, R.string.full_version_text);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.activate), new ActivateClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new CancelDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Public so LicenseChecker, in another package, can show it; its only button is retry.
     */
    public final void showLicenseErrorDialog() {
        AlertDialog dialog = buildDialog(R.string.license_error_title, R.string.license_error_text);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.retry), new RetryDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Uses create() and setButton afterwards instead of the builder's buttons, so listeners can be
     * built with the dialog object they close.
     */
    private AlertDialog buildDialog(int title, int message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(title));
        dialog.setMessage(getString(message));
        return dialog;
    }
}
