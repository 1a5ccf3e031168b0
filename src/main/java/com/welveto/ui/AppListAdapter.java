/*
 * Grid adapter for the monitored-app list. LoadAppsTask feeds entries through addItem, the search
 * listener narrows them with filter, and getView binds each row from the stored per-package
 * settings. Two lists are kept: allItems holds every entry added and shownItems holds those on
 * display, which getCount, getItem and getView all read. Icons come from a shared cache that
 * IconLoadTask fills in the background, and whether a row can be clicked follows allowAll.
 */
package com.welveto.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.R;
import com.welveto.model.AppEntry;
import com.welveto.model.DisplaySettings;
import com.welveto.utils.ColorUtils;
import com.welveto.utils.Flavor;
import com.welveto.utils.FullVersion;
import com.welveto.utils.IconCache;
import com.welveto.utils.MonitoringStore;

import java.util.ArrayList;
import java.util.List;

final class AppListAdapter extends BaseAdapter {
    IconCache iconCache;
	private int defaultIconRes;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Every entry added, in arrival order; filter rebuilds shownItems from it.
	 */
	private List allItems;
	/**
	 * The visible subset, replaced by a fresh list on each filter call.
	 */
	private List shownItems;
	/**
	 * When false, only the "sms" and "missedcalls" rows are enabled; it starts true if
	 * FullVersion.isActive reports so at construction.
	 */
	private boolean allowAll = false;
    final MonitoringListActivity activity;
    
	public AppListAdapter(MonitoringListActivity activity, Context context) {
	    this.activity = activity;
		this.context = context;
		this.shownItems = new ArrayList();
		this.allItems = new ArrayList();
		if(FullVersion.isActive(context)){
			allowAll = true;
		}
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.defaultIconRes = android.R.drawable.sym_def_app_icon;
		this.iconCache = new IconCache();
	}

	public final IconCache getIconCache() {
		return iconCache;
	}

	/**
	 * Appends to both lists without applying the current query, so an entry added while a filter
	 * is active shows until filter runs again.
	 */
	public final void addItem(AppEntry item) {
		shownItems.add(item);
        allItems.add(item);
		notifyDataSetChanged();
	}

    /**
     * Copies allItems into a new shownItems, then drops entries whose trimmed, lower-cased label
     * lacks the trimmed, lower-cased query: " MA" becomes "ma" and keeps "Gmail". An empty query,
     * or one that trims to empty, shows every entry. The query must be non-null.
     */
    public final void filter(String entry) {
        List toRemove = new ArrayList();

        if (!entry.equals("")) {
            this.shownItems = new ArrayList();
            if(this.allItems != null) {
                this.shownItems.addAll(this.allItems);
            }

            // Removals are collected first and applied after the loop, because removing while
            // iterating shownItems would throw ConcurrentModificationException.
            for(Object appEntry: this.shownItems) {
                AppEntry app = (AppEntry) appEntry;
                if(!app.getLabel().trim().toLowerCase().contains(entry.trim().toLowerCase())) {
                    toRemove.add(app);
                }
            }
            for(Object obj: toRemove) {
                this.shownItems.remove(obj);
            }
        }
        else {
            this.shownItems = new ArrayList();
            if(this.allItems != null) {
                this.shownItems.addAll(this.allItems);
            }
        }
        notifyDataSetChanged();
    }
    
    public final void setAllowAll(boolean allowAll) {
    	this.allowAll = allowAll;
    }

	@Override
	public final int getCount() { 
		return shownItems.size();   
	}

	@Override
	public final Object getItem(int position) {
		return shownItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions in the filtered list, so they change whenever the filter does.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep earlier state, so the subtitle and checkbox are set again on every
		// path below.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.monitoring_list_item, null);

		AppEntry item = (AppEntry) shownItems.get(position);

		TextView tv = (TextView) convertView.findViewById(R.id.item_title);
		TextView sub = (TextView) convertView.findViewById(R.id.item_subtitle);
		ImageView iv = (ImageView) convertView.findViewById(R.id.item_icon);
		View v = convertView.findViewById(R.id.item_color);
		CheckBox cb = (CheckBox) convertView.findViewById(R.id.item_checkbox);

		tv.setText(item.getLabel());

		// Icons are cached; missing ones are loaded in the background
		Drawable iconDrawable = iconCache.get(item.getPackageName());
		
		// On a miss, a one-item task is started for this row and the default icon shows until that
		// task stores the icon and refreshes the adapter.
		if(iconDrawable == null) {
			AppEntry[] appArray = { item };
			new IconLoadTask(this).execute(appArray);
			iv.setImageResource(this.defaultIconRes);
		} else {
			iv.setImageDrawable(iconDrawable);
		}
		
		DisplaySettings ds = MonitoringStore.getSettings(context, item.getPackageName());
		
		if(ds.isEnabled()) {
			cb.setChecked(true);
			if(Flavor.showsFontNames(context)) {
				sub.setVisibility(View.VISIBLE);
				// font_values and font_names are read as parallel arrays: the stored family is
				// matched in the first and the same index is read from the second. The last match
				// wins, and no match leaves an empty subtitle.
				String[] fontList = context.getResources().getStringArray(R.array.font_values);
				String[] fontDisplayList = context.getResources().getStringArray(R.array.font_names);
				String displayFontName = "";
				for(int i=0; i < fontList.length; i++) {
					if(fontList[i].equals(ds.getFontFamily())) {
						displayFontName = fontDisplayList[i];
					}
				}
				sub.setText(displayFontName);
			}
			else if(Flavor.showsAppColors(context)) {
				v.setBackgroundColor(ColorUtils.getAccentColor(context, item.getPackageName()));
				sub.setText("");
				sub.setVisibility(View.GONE);
			}
			else{
				sub.setText("");
				sub.setVisibility(View.GONE);
			}
		}
		else{
			cb.setChecked(false);
			sub.setText("");
			sub.setVisibility(View.GONE);
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// A row is clickable when allowAll is set or when it is one of the two built-in entries;
		// otherwise the row, icon, title and checkbox are disabled together.
		if(allowAll || item.getPackageName().equals("sms") || item.getPackageName().equals("missedcalls")) {
            convertView.setEnabled(true);
            iv.setEnabled(true);
            tv.setEnabled(true);
            cb.setEnabled(true);
		}
		else {
            convertView.setEnabled(false);
            iv.setEnabled(false);
            tv.setEnabled(false);
            cb.setEnabled(false);
			
		}

        // A new listener is set on every bind so that a recycled checkbox acts on the item now
        // shown, not on the one it last held.
        cb.setOnClickListener(new CheckBoxClickListener(this, item, cb));

		return convertView;
	}
}
