/*
 * Base for lock screen entries; a subclass such as Card assigns the view that getView() returns.
 */
package com.welveto.model;

import android.view.View;

public abstract class LockscreenEntry {
    protected View view;

    public final View getView() {
        return this.view;
    }
}
