/*
 * Lists trainers with a name, a round picture and a toggle that records whether each one is
 * checked. Toggle changes are written straight into the TopGroupTrainer objects, and getTrainers
 * hands those same objects back, so callers read the checked state from them. In read-only mode
 * the toggle is disabled and no listener is attached. Rows are reused through a TrainerViewHolder
 * in each row's tag.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.TopGroupTrainer;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.androidquery.AQuery;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TrainerListAdapter extends ArrayAdapter<TopGroupTrainer> {
	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	private boolean readOnly;
	
	public TrainerListAdapter(final Context context, final boolean readOnly) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
		this.readOnly = readOnly;
	}
	
	public void setTrainers(final List<TopGroupTrainer> items) {
		clear();
		
		if (items != null) {
			for (TopGroupTrainer item : items) {
				add(item);
			}
		}
	}
	
	/**
	 * Builds a new list holding the adapter's items in display order. The trainer objects are the
	 * same ones the rows edit.
	 */
	public ArrayList<TopGroupTrainer> getTrainers() {
		ArrayList<TopGroupTrainer> participants = new ArrayList<TopGroupTrainer>();
		for (int i=0; i<getCount(); i++) {
			participants.add(getItem(i));
		}
		
		return participants;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrainerViewHolder mTrainerViewHolder;
		View rowView;
		
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.elite_turkish_group_training_participants_listitem, parent, false);
			mTrainerViewHolder = new TrainerViewHolder();
			mTrainerViewHolder.nameText = (TextView)rowView.findViewById(R.id.userNameText);
			mTrainerViewHolder.checkToggle = (ToggleButton)rowView.findViewById(R.id.onOffToggle);
			mTrainerViewHolder.userImage  = (RoundedImageView)rowView.findViewById(R.id.userImage);

			mTrainerViewHolder.checkToggle.setTypeface(fontProvider.getRegularTypeface());
			mTrainerViewHolder.nameText.setTypeface(fontProvider.getBoldTypeface());
			rowView.setTag(mTrainerViewHolder);
			// The listener is attached once per inflated row. It finds its trainer through the
			// toggle's tag rather than a captured position, so it stays correct after the row is
			// recycled.
			if (readOnly) {
				mTrainerViewHolder.checkToggle.setEnabled(!readOnly);
			} else {
				mTrainerViewHolder.checkToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						ToggleButton current = (ToggleButton)buttonView;
						TopGroupTrainer trainer = (TopGroupTrainer)current.getTag();
						trainer.setHasCheckByCoacher(isChecked);
					}
				});
			}
		} else {
			mTrainerViewHolder = (TrainerViewHolder)convertView.getTag();
			rowView = convertView;
		}

		final TopGroupTrainer trainer = getItem(position);
		mTrainerViewHolder.nameText.setText(trainer.getName());
		// The tag must point at this trainer before setChecked runs, because setChecked can fire
		// the listener, which writes into whatever trainer the tag holds.
		mTrainerViewHolder.checkToggle.setTag(trainer);
		mTrainerViewHolder.checkToggle.setChecked(trainer.getHasCheckByCoacher());
		
		int mainTargetImageSize = 0;
		// Clearing the picture first keeps a recycled row from showing the previous trainer's
		// image while a new one loads, or when none loads.
		mTrainerViewHolder.userImage.setImageResource(0);
		mTrainerViewHolder.userImage.setImageDrawable(null);
		if (trainer.getPictureUrl() != null && trainer.getPictureUrl().length() > 0) {
			mainTargetImageSize = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.elite_training_participants_image_square_size);
			final AQuery imageLoader = new AQuery(getContext());
			try {
				// The original recycled view (null for a freshly inflated row) is passed here
				if (!imageLoader.shouldDelay(position, convertView, parent, trainer.getPictureUrl())) {
					// Loads with memory and file caching, scaled to the participant image size,
					// with no fallback image.
					imageLoader.id(mTrainerViewHolder.userImage).image(trainer.getPictureUrl(), true, true, mainTargetImageSize, 0);
				}				
			} catch (NullPointerException e) {
				// If shouldDelay throws a NullPointerException, the picture is loaded straight
				// away instead.
				imageLoader.id(mTrainerViewHolder.userImage).image(trainer.getPictureUrl(), true, true, mainTargetImageSize, 0);
			}
		}
		
		return rowView;
	}
}
