/*
 * Lists items of mixed row kinds and leaves each ListItem to build or reuse its own view.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.il.torritix.turkishsport.adapters2.ProfileRowType;
import co.il.torritix.turkishsport.callbacks.ListItem;

import java.util.List;

public class MultiTypeAdapter extends ArrayAdapter<ListItem> {
	private LayoutInflater inflater;
	
	public MultiTypeAdapter(Context context, List<ListItem> objects) {
		super(context, 0, objects);
		
		inflater = LayoutInflater.from(context);
	}

	/**
	 * There is one view type per ProfileRowType constant. Each item's getViewType must fall
	 * between 0 and that count minus one for ListView recycling to work.
	 */
	@Override
	public int getViewTypeCount() {
        return ProfileRowType.values().length;
    }

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getViewType();
	}
	
	   @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // ListView passes in only a convertView from a row of the same view type, so the item
	        // can reuse it.
	        ListItem item = getItem(position);
	        
	        return item.getView(inflater, convertView, parent, position);
	    }

}
