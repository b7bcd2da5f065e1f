/*
 * Lists history items by title in a ListView, and each row also carries an image and a go-to icon.
 * setHistoryItems replaces the contents. getView inflates each row once and then reuses its views
 * through a HistoryViewHolder held in the row's tag.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.HistoryItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryItem> {

	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	
	public HistoryAdapter(final Context context) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
	}
	
	/**
	 * Clears, then adds each item in order, so a null list leaves the adapter empty. The clear and
	 * each add refresh attached views.
	 */
	public void setHistoryItems(final List<HistoryItem> items) {
		clear();
		
		if (items != null) {
			for (HistoryItem item : items) {
				add(item);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder mHistoryViewHolder;
		
		// The three views are looked up, and the title font is set, only when the row is first
		// inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_training_history_listitem, parent, false);
			SVGImageView imageView = (SVGImageView)convertView.findViewById(R.id.image);
			TextView titleText = (TextView)convertView.findViewById(R.id.titleText);
			SVGImageView goToIcon = (SVGImageView)convertView.findViewById(R.id.iconGoTo);
			mHistoryViewHolder = new HistoryViewHolder();
			mHistoryViewHolder.imageView = imageView;
			mHistoryViewHolder.titleText = titleText;
			mHistoryViewHolder.goToIcon = goToIcon;			
			mHistoryViewHolder.titleText.setTypeface(fontProvider.getRegularTypeface());
			convertView.setTag(mHistoryViewHolder);
		} else {
			mHistoryViewHolder = (HistoryViewHolder)convertView.getTag();
		}

		final HistoryItem menuItem = getItem(position);
		mHistoryViewHolder.titleText.setText(menuItem.getTitle());
		// Visibility is reset on every bind, so a recycled row always shows the go-to icon.
		mHistoryViewHolder.goToIcon.setVisibility(View.VISIBLE);
		
		return convertView;
	}
}
