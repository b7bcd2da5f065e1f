/*
 * Lists day-and-hour items as rows that show each item's toString text beside a delete icon.
 * Tapping the icon removes that item from the adapter, and the optional listener is then told
 * which item went. replaceItems swaps in a whole new list.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.ui.SelectedDayAndHourItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

import java.util.List;

public class SelectedDayAdapter extends ArrayAdapter<SelectedDayAndHourItem> {

	private final LayoutInflater inflater;
	private FontLoader fontHelper;
	OnItemRemovedListener itemRemovedListener;
	public SelectedDayAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontHelper = new FontLoader(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_wizard_trainng_date_item,
					parent, false);
		}

		final SelectedDayAndHourItem item = getItem(position);

		final TextView title = (TextView) convertView
				.findViewById(R.id.title);
		SVGImageView img = (SVGImageView) convertView
				.findViewById(R.id.image);
		// The click handler is set on every bind because recycled rows change position. It reads
		// the item at that position when tapped, then removes it; ArrayAdapter.remove refreshes
		// the list by default before the listener is called.
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final SelectedDayAndHourItem item = getItem(position);
				remove(item);
				if(itemRemovedListener != null) {
					itemRemovedListener.onItemRemoved(item);
				}
			}
		});

		title.setText(item.toString());
		title.setTypeface(fontHelper.getRegularTypeface());
		return convertView;
	}

	public void setOnItemRemovedListener(OnItemRemovedListener listener) {
		itemRemovedListener = listener;
	}

	/**
	 * A null list just empties the adapter, and each add notifies observers separately while
	 * notifyOnChange is on.
	 */
	public void replaceItems(List<SelectedDayAndHourItem> items) {
		clear();
		if(items != null) {
			for(SelectedDayAndHourItem item : items) {
				add(item);
			}
		}
	}
}
