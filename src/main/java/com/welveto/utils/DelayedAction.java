/*
 * Schedules onTimeout on the main thread delay milliseconds after construction, so subclasses
 * never start the timer themselves.
 */
package com.welveto.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedAction {
    protected DelayedAction(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::onTimeout, delay);
    }

    protected abstract void onTimeout();
}
