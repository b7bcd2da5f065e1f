/*
 * Shows group-training lobby entries, each with a date, name, distance, status line and status
 * icon. Items come in through the constructor or setLobbyItems. Both use addAll on API 11 and
 * later, or add the items one by one before that. getView reuses rows through a
 * GroupTrainingViewHolder in the row's tag and picks the icon from the item's status string.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.GroupTrainingEventLobbyItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupTrainingAdapter extends ArrayAdapter<GroupTrainingEventLobbyItem>{

	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	
	/**
	 * Items must not be null. They go into the adapter's internal list, because the super call is
	 * given no list.
	 */
	public GroupTrainingAdapter(final Context context, final ArrayList<GroupTrainingEventLobbyItem> items) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
		if (Build.VERSION.SDK_INT >= 11) {
			addAll(items);			
		} else {
			for (GroupTrainingEventLobbyItem item : items) {
				add(item);
			}
		}
	}
	
	public void setLobbyItems(final List<GroupTrainingEventLobbyItem> items) {
		// Turning off notify-on-change stops the clear and each add from refreshing the list. The
		// single notifyDataSetChanged at the end refreshes once and turns notify-on-change back
		// on. Items must not be null.
		setNotifyOnChange(false);
		clear();

		if (Build.VERSION.SDK_INT >= 11) {
			addAll(items);
		} else {
			for (GroupTrainingEventLobbyItem item : items) {
				add(item);
			}
		}
		
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupTrainingViewHolder mGroupUpcomingViewHolder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_group_training_listitem, parent, false);
			mGroupUpcomingViewHolder = new GroupTrainingViewHolder();
			mGroupUpcomingViewHolder.icon = (SVGImageView)convertView.findViewById(R.id.icon);
			mGroupUpcomingViewHolder.dateText = (TextView)convertView.findViewById(R.id.dateText);
			mGroupUpcomingViewHolder.descText = (TextView)convertView.findViewById(R.id.trainingDesc);
			mGroupUpcomingViewHolder.distanceText = (TextView)convertView.findViewById(R.id.distanceText);
			mGroupUpcomingViewHolder.statusText = (TextView)convertView.findViewById(R.id.statusDesc);			

			mGroupUpcomingViewHolder.dateText.setTypeface(fontProvider.getRegularTypeface());
			mGroupUpcomingViewHolder.descText.setTypeface(fontProvider.getBoldTypeface());
			mGroupUpcomingViewHolder.distanceText.setTypeface(fontProvider.getRegularTypeface());
			mGroupUpcomingViewHolder.statusText.setTypeface(fontProvider.getBoldTypeface());
			convertView.setTag(mGroupUpcomingViewHolder);
		} else {
			mGroupUpcomingViewHolder = (GroupTrainingViewHolder)convertView.getTag();
		}

		final GroupTrainingEventLobbyItem groupTraining = getItem(position);
		// All four texts are set on every bind, so a recycled row never keeps text from its
		// earlier item.
		mGroupUpcomingViewHolder.dateText.setText(groupTraining.getDateDesc());
		mGroupUpcomingViewHolder.descText.setText(groupTraining.getName());
		mGroupUpcomingViewHolder.distanceText.setText(groupTraining.getDistanceDesc());
		// Each space in the status description becomes a line break, so "Open For Booking" shows
		// on three lines.
		mGroupUpcomingViewHolder.statusText.setText(groupTraining.getStatusDescription().replace(" ", "\n"));
		String status = groupTraining.getStatus();
		// Any status not matched below keeps this default icon. getStatus must not return null,
		// because equals is called on its result.
		int drawableId = R.drawable.elite_turkish_age_icon;
		if (status.equals("OpenForRegistraion")) {
			drawableId = R.drawable.elite_turkish_age_icon;
		} else if (status.equals("OpenForPreRegistraion")) {
			drawableId = R.drawable.elite_turkish_age_icon;			
		} else if (status.equals("Registered")) {
			drawableId = R.drawable.elite_turkish_registered_icon;			
		} else if (status.equals("Full")) {
			drawableId = R.drawable.elite_turkish_close_icon;			
		} else if (status.equals("Closed")) {
			drawableId = R.drawable.elite_turkish_age_icon_grey;			
		} else if (status.equals("WaitingForFeedback")) {
			drawableId = R.drawable.elite_turkish_registered_icon;			
		} else if (status.equals("WaitingList")) {
			drawableId = R.drawable.elite_turkish_registered_icon;			
		}
		
		mGroupUpcomingViewHolder.icon.setImageResource(drawableId);
		return convertView;
	}

}
