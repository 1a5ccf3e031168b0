/*
 * Reads ServiceManager's popup queue on creation and on each new intent, rebuilding one text row
 * per entry from the item's title. Tapping a row hands that entry and the detail layout to
 * PopupItemClickListener, and showEntry fills the detail area.
 */
package com.welveto.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.R;
import com.welveto.service.PopupEntry;
import com.welveto.service.ServiceManager;

import java.util.List;

/**
 * Lists the popup entries, a row each, and shows the newest one.
 */
public class PopupActivity extends Activity {
    private LinearLayout list;
    private RelativeLayout detailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup);
        this.list = (LinearLayout) findViewById(R.id.popup_list);
        this.detailLayout = (RelativeLayout) findViewById(R.id.popup_detail);
        showEntries();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance gets the start intent, the list is rebuilt from the queue as
        // it is now.
        showEntries();
    }

    private void showEntries() {
        // Clearing first keeps rows from doubling, since the whole queue is read each time.
        list.removeAllViews();
        List<PopupEntry> entries = ServiceManager.getInstance(this).getPopupEntries();
        for (PopupEntry entry : entries) {
            TextView row = new TextView(this);
            row.setText(entry.getItem().getTitle());
            row.setOnClickListener(new PopupItemClickListener(this, entry, detailLayout));
            list.addView(row);
        }
        // With an empty queue the detail area keeps whatever it showed before.
        if (!entries.isEmpty()) {
            showEntry(entries.get(entries.size() - 1), detailLayout);
        }
    }

    /**
     * Fills in the title and text, marks the item read, and starts DelayedFocusTask for the reply
     * box; the task object is not stored, so its constructor must arrange its own work.
     */
    final void showEntry(PopupEntry entry, RelativeLayout layout) {
        ((TextView) layout.findViewById(R.id.popup_title)).setText(entry.getItem().getTitle());
        ((TextView) layout.findViewById(R.id.popup_text)).setText(entry.getItem().getSubtitle());
        entry.getItem().markAsRead();
        new DelayedFocusTask(this, (EditText) layout.findViewById(R.id.popup_reply));
    }
}
