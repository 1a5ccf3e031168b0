/*
 * Shows the TalkBack fix screen, with two entries that each have their own click listener. When
 * launched with the "disclaimer" extra set to true, an OK-only alert is shown first. The managed
 * dialog with id 1 is built by a TalkbackDialogFactory created in onCreate.
 */
package com.welveto.preferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;

import com.welveto.StringIds;
import com.welveto.XmlIds;

public class TalkbackFixPreferencesActivity extends CustomPreferenceActivity {
	Preference googleFix;
	Preference samsungFix;
	TalkbackDialogFactory dialogFactory;
	
	/**
	 * The only dialog id handled in onCreateDialog. It must match the id passed to the platform's
	 * showDialog for the factory dialog to be built.
	 */
	private final int dialogId = 1;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(context.getText(StringIds.talkbackFixTitle));

		addPreferencesFromResource(XmlIds.talkbackFixPreferences);

		this.googleFix = findPreference("talkbackfix_google");
		this.samsungFix = findPreference("talkbackfix_samsung");
		this.dialogFactory = new TalkbackDialogFactory(this);
		
		// A missing extra counts as false, so the disclaimer appears only when the launcher sets
		// it.
		boolean disclaimer = this.getIntent().getBooleanExtra("disclaimer", false); 		
		
		// Display disclaimer dialog
		if (disclaimer) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			
			dialog.setTitle(context.getString(StringIds.talkbackFixTitle));
			dialog.setMessage(context.getString(StringIds.talkbackFixDisclaimer));
			// The OK listener receives the dialog itself along with the activity.
			dialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(android.R.string.ok), new DialogOkListener(this, dialog));
			dialog.show();
		}

		this.googleFix.setOnPreferenceClickListener(new GoogleFixClickListener(this));
		this.samsungFix.setOnPreferenceClickListener(new SamsungFixClickListener(this));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	
		// Id 1 gets a factory dialog titled with the fix title; any other id falls back to the
		// platform default.
		if (id == dialogId) 
			return dialogFactory.createDialog(context.getString(StringIds.talkbackFixTitle));
		
		else 
		
		return super.onCreateDialog(id);
	}
}
