/*
 * Lists weekly training plans, with each row showing a title, a short name and up to four day
 * labels. setWeekPlans replaces the contents. getView inflates a row once, keeps its seven text
 * views in a WeekPlanViewHolder stored in the row's tag, and fills the title texts and day labels
 * again on every bind.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.AllWeeksPlan;
import co.il.torritix.turkishsport.fonts.FontLoader;

import java.util.List;

public class WeekPlanAdapter extends ArrayAdapter<AllWeeksPlan>{
	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	
	public WeekPlanAdapter(final Context context) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
	}
	
	/**
	 * A null list leaves the adapter empty. The clear and each add refresh attached views.
	 */
	public void setWeekPlans(final List<AllWeeksPlan> items) {
		clear();
		
		if (items != null) {
			for (AllWeeksPlan item : items) {
				add(item);
			}
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeekPlanViewHolder mWeekPlanViewHolder;
		
		// Fonts are set only when a row is first inflated, because they do not depend on the item.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_week_training_plan_listitem, parent, false);
			mWeekPlanViewHolder = new WeekPlanViewHolder();
			mWeekPlanViewHolder.weekText = (TextView)convertView.findViewById(R.id.weekText);
			mWeekPlanViewHolder.titleText = (TextView)convertView.findViewById(R.id.titleText);
			mWeekPlanViewHolder.forthDayText = (TextView)convertView.findViewById(R.id.forthDayText);
			mWeekPlanViewHolder.thirdDayText = (TextView)convertView.findViewById(R.id.thirdDayText);
			mWeekPlanViewHolder.secondDayText = (TextView)convertView.findViewById(R.id.secondDayText);
			mWeekPlanViewHolder.firstDayText = (TextView)convertView.findViewById(R.id.firstDayText);
			mWeekPlanViewHolder.daysText = (TextView)convertView.findViewById(R.id.daysText);

			mWeekPlanViewHolder.weekText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.titleText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.forthDayText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.thirdDayText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.secondDayText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.firstDayText.setTypeface(fontProvider.getRegularTypeface());
			mWeekPlanViewHolder.daysText.setTypeface(fontProvider.getRegularTypeface());			
			convertView.setTag(mWeekPlanViewHolder);
		} else {
			mWeekPlanViewHolder = (WeekPlanViewHolder)convertView.getTag();
		}

		final AllWeeksPlan weekTrainingPlan = getItem(position);
		mWeekPlanViewHolder.weekText.setText(weekTrainingPlan.getTitle());
		mWeekPlanViewHolder.titleText.setText(weekTrainingPlan.getShortName());
			
		// All four day views are hidden first, so a recycled row does not keep labels from a plan
		// with more days.
		mWeekPlanViewHolder.firstDayText.setVisibility(View.GONE);
		mWeekPlanViewHolder.secondDayText.setVisibility(View.GONE);
		mWeekPlanViewHolder.thirdDayText.setVisibility(View.GONE);
		mWeekPlanViewHolder.forthDayText.setVisibility(View.GONE);
		// The first four days fill the four views in order, and any further days are not shown.
		// With three days, the first three views show and the fourth stays hidden.
		for (int i=0; i<weekTrainingPlan.getDaysInWeek().size(); i++) {
			// getDaysInWeek must not return null, because its size is read on each pass.
			String currentString = weekTrainingPlan.getDaysInWeek().get(i);
			if (i == 0) {
				mWeekPlanViewHolder.firstDayText.setText(currentString);
				mWeekPlanViewHolder.firstDayText.setVisibility(View.VISIBLE);
			} else if (i == 1) {
				mWeekPlanViewHolder.secondDayText.setText(currentString);
				mWeekPlanViewHolder.secondDayText.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				mWeekPlanViewHolder.thirdDayText.setText(currentString);
				mWeekPlanViewHolder.thirdDayText.setVisibility(View.VISIBLE);
			} else if (i == 3) {
				mWeekPlanViewHolder.forthDayText.setText(currentString);
				mWeekPlanViewHolder.forthDayText.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

}
