package com.welveto.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.welveto.device.DeviceIcons;
import com.welveto.model.AppEntry;

/**
 * Loads icons off the main thread into the adapter's cache, then redraws so rows pick them up.
 */
final class IconLoadTask extends AsyncTask  {
    final AppListAdapter adapter;
    
    IconLoadTask(AppListAdapter appListAdapter) {
		this.adapter = appListAdapter;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		AppEntry[] appArray = (AppEntry[]) params;
		boolean loaded = false;
		for(AppEntry app: appArray) {
			String pkg = app.getPackageName();
			Drawable iconDrawable = DeviceIcons.getAppIcon(adapter.context, pkg);

			// A null icon is not cached, so that package is loaded again on its next bind.
			if(iconDrawable != null) {
				adapter.iconCache.put(app.getPackageName(), iconDrawable);
				loaded = true;
			}
		}
		return loaded;
	} 

	@Override
	protected final void onPostExecute(Object result) {
		// Only a loaded icon redraws: a redraw after a miss would bind the row, miss and redraw
		// again without end.
		if((Boolean) result) {
			adapter.notifyDataSetChanged();
		}
	} 
}
