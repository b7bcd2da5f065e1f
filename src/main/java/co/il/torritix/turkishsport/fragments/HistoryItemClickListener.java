/*
 * Opens the exercise history summary for a tapped row of the TrainingStatsFragment history list.
 */
package co.il.torritix.turkishsport.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import co.il.torritix.turkishsport.entities.HistoryItem;

class HistoryItemClickListener implements AdapterView.OnItemClickListener{

	final TrainingStatsFragment fragment;
	HistoryItemClickListener(TrainingStatsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Looks up the HistoryItem at the tapped position in the fragment's historyAdapter and
		// passes its id to the summary fragment's factory.
		Fragment fragmentToOpen = ExerciseHistorySummaryFragment.newInstance(((HistoryItem)fragment.historyAdapter.getItem(position)).getId());
		
		if(fragmentToOpen != null)
			fragment.openFragment(fragmentToOpen);
	}
}
