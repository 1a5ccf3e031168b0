/*
 * Routes the two ActionListener callbacks to the lockscreen activity: the first updates banner
 * visibility, the second refreshes device state.
 */
package com.welveto.ui;

import com.welveto.callbacks.ActionListener;

final class LockscreenEventListener implements ActionListener {
    final LockscreenActivity activity;
    
    LockscreenEventListener(LockscreenActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onFirstAction() {
		activity.updateBannerVisibility();
	}
	
	@Override
	public final void onSecondAction() {
		activity.refreshDeviceState();
	}	
}
