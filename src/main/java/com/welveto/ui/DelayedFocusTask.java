/*
 * Focuses a popup's text field and opens the soft keyboard when the DelayedAction base, given
 * 1000L here, calls onTimeout.
 */
package com.welveto.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welveto.utils.DelayedAction;

final class DelayedFocusTask  extends DelayedAction {
    private final EditText editText;
    final PopupActivity activity;
    
	DelayedFocusTask(PopupActivity activity, EditText editText) {
		super(1000L);
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	protected final void onTimeout() {
		// Focus is requested first because showSoftInput acts on the view that currently has input
		// focus.
		editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
