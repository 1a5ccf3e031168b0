/*
 * Persists a row checkbox toggle. It loads the package's stored display settings, sets their
 * enabled flag to the checkbox's current state, saves them and refreshes the adapter.
 */
package com.welveto.ui;

import android.view.View;
import android.widget.CheckBox;

import com.welveto.model.AppEntry;
import com.welveto.model.DisplaySettings;
import com.welveto.utils.MonitoringStore;

final class CheckBoxClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    private final CheckBox checkBox;
    private final AppEntry item;

    CheckBoxClickListener(AppListAdapter adapter, AppEntry item, CheckBox checkBox) {
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
    }
    
    @Override
    public final void onClick(View view) {
        DisplaySettings ds = MonitoringStore.getSettings(adapter.context, item.getPackageName());
        // The click has already toggled the box, so isChecked gives the new state.
        if(checkBox.isChecked()) {
            ds.setEnabled(true);
        }
        else{
            ds.setEnabled(false);
        }
        MonitoringStore.saveSettings(adapter.context, item.getPackageName(), ds);
        // The redraw lets getView update the subtitle and color for the changed state.
        adapter.notifyDataSetChanged();
    }
}
