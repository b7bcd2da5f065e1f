/*
 * Radio-button list in which at most one row is checked. selectedPosition holds the choice, while
 * selectedButton tracks the RadioButton now showing the check, so it can be unchecked directly
 * when another row is tapped, without a rebind. Every bind, including binds of recycled rows, sets
 * the radio from selectedPosition. The listener gets the position on every tap, even a repeat tap
 * on the same row.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import java.util.List;

public class SingleChoiceAdapter extends ArrayAdapter<String> {

	private LayoutInflater inflater;
	/**
	 * The layout passed in must contain views with the ids rootView, text and radio.
	 */
	private int layoutResId = 0;
	private FontLoader fontHelper;
	RadioButton selectedButton;
	OnRadioSelectedListener listener;
	/**
	 * -1 means nothing is selected.
	 */
	int selectedPosition = -1;

	public SingleChoiceAdapter(Context context, int resource,
			int textViewResourceId, List<String> data) {
		super(context, resource, textViewResourceId, data);
		this.layoutResId = resource;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontHelper = new FontLoader(context);
	}

	public void setOnRadioSelectedListener(OnRadioSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Rebinds the visible rows so the check moves, without calling the listener.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
			holder = new ViewHolder(this);
			holder.rootView = convertView.findViewById(R.id.rootView);
			holder.title = (TextView) convertView.findViewById(R.id.text);
			holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
			holder.title.setTypeface(fontHelper.getRegularTypeface());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.

		holder.rootView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: row 2 is checked and row 5 is tapped; row 2's button is unchecked,
				// selectedPosition becomes 5, row 5's radio is checked, and the listener gets 5.
				if(position != selectedPosition) {
					if(selectedButton != null) {
						selectedButton.setChecked(false);
					}
				}
				selectedPosition = position;
				selectedButton = (RadioButton) v.findViewById(R.id.radio);
				selectedButton.setChecked(true);
				if(listener != null) {
					listener.onSelected(selectedPosition);
				}
			}
		});

		// A RadioButton checks itself when clicked, so this handler does not call
		// setChecked(true).
		holder.radio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(position != selectedPosition) {
					if(selectedButton != null) {
						selectedButton.setChecked(false);
					}
				}
				selectedPosition = position;
				selectedButton = (RadioButton)v;
				if(listener != null) {
					listener.onSelected(selectedPosition);
				}
			}
		});

		// A recycled view may still show an old check, so it is unchecked unless it is bound to
		// the selected position; that view then becomes selectedButton.
		if (selectedPosition != position) {
			holder.radio.setChecked(false);
		} else {
			holder.radio.setChecked(true);
			if (holder.radio != selectedButton) {
				selectedButton = holder.radio;
			}
		}

		holder.title.setText(getItem(position));
		return convertView;
	}

}
