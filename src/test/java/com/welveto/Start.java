/*
 * Launches the activity the package manager names as launcher and prints the visible text of its
 * window and of every dialog shown, walking each view tree depth first.
 */
package com.welveto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The start command: the launcher as Android starts it; prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so anything loaded in the background
        // is done before the window is printed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.welveto");
        // Taking the class from the launch intent means whatever activity the manifest marks as
        // launcher is the one started.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(type, launcher).setup().get().getWindow().getDecorView());
        // Dialogs have their own windows, so each is printed separately after the activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Tested before the text branch because CheckBox is a TextView. A checkbox prints only its
        // checked state.
        if (view instanceof CheckBox) {
            System.out.println(((CheckBox) view).isChecked() ? "  [x]" : "  [ ]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // A non-group view fails the condition at once, so only view groups recurse, children in
        // order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
