/*
 * Click handler that asks the popup activity to show the entry and layout it was built with; the
 * clicked view itself is not used.
 */
package com.welveto.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.welveto.service.PopupEntry;

final class PopupItemClickListener implements View.OnClickListener{
    final PopupActivity activity;
    private final PopupEntry entry;
    private final RelativeLayout layout;
    
    PopupItemClickListener(PopupActivity activity, PopupEntry entry, RelativeLayout layout) {
        this.activity = activity;
        this.entry = entry;
        this.layout = layout;
    }
    
	@Override
	public final void onClick(View v) {
		activity.showEntry(entry, layout);
	}
}
