/*
 * Feeds a list of facilities into a ListView, one row per facility showing its name and, when
 * present, its main image loaded from a URL. setFacilities replaces the items wholesale. getView
 * builds each row once and then reuses its views through a FacilitiesViewHolder stored in the
 * row's tag.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.Facilities;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.androidquery.AQuery;

import java.util.List;

public class FacilitiesAdapter extends ArrayAdapter<Facilities> {
	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	
	public FacilitiesAdapter(final Context context) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
	}
	
	/**
	 * Clears the adapter, then adds each item in order, so a null list leaves it empty.
	 * Notify-on-change is never turned off here, so the clear and each add refresh attached views.
	 */
	public void setFacilities(final List<Facilities> items) {
		clear();
		
		if (items != null) {
			for (Facilities item : items) {
				add(item);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FacilitiesViewHolder mFacilitiesViewHolder;
		
		// A freshly inflated row looks up its views and sets its font once. A recycled row takes
		// the same views from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_facilitiy_listitem, parent, false);
			mFacilitiesViewHolder = new FacilitiesViewHolder();
			mFacilitiesViewHolder.nameText = (TextView)convertView.findViewById(R.id.titleText);
			mFacilitiesViewHolder.playImage = (ImageView)convertView.findViewById(R.id.playImage);
			mFacilitiesViewHolder.nameText.setTypeface(fontProvider.getRegularTypeface());
			convertView.setTag(mFacilitiesViewHolder);
		} else {
			mFacilitiesViewHolder = (FacilitiesViewHolder)convertView.getTag();
		}

		final Facilities facility = getItem(position);
		mFacilitiesViewHolder.nameText.setText(facility.getName());
		
		// A new AQuery is made on every bind, and it is used only when the facility has a main image.
		final AQuery imageLoader = new AQuery(getContext());
		if (facility.getMainImage() != null) {
			imageLoader.id(mFacilitiesViewHolder.playImage).image(facility.getMainImage().getImageUrl());
		} else {
			// Clearing the image keeps a recycled row from showing the previous facility's
			// picture.
			mFacilitiesViewHolder.playImage.setImageDrawable(null);
		}
		
		return convertView;
	}
}
