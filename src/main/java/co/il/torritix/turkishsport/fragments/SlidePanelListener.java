/*
 * Keeps TrainingStatsFragment's icons in step with its sliding panel. While the panel slides, the
 * coffee icon and the navigator's icons are hidden. On expand they are shown again and the
 * calendar icon switches to its up image, and on collapse it switches to the down image. Anchor
 * and hide events are only logged.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Build;
import android.util.Log;
import android.view.View;

import co.il.torritix.turkishsport.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class SlidePanelListener implements SlidingUpPanelLayout.PanelSlideListener{
	
	final TrainingStatsFragment fragment;
	SlidePanelListener(TrainingStatsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		
			Log.i(TrainingStatsFragment.TAG, "onPanelSlide, offset " + slideOffset);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		}
		
		fragment.coffeeIcon.setVisibility(View.INVISIBLE);
		
		fragment.mainNavigator.hideIconsOnScorll();
	}

	@Override
	public void onPanelCollapsed(View panel) {
		// Swaps the calendar icon to its down image. onPanelExpanded sets the up image back.
		fragment.calendarIcon.setImageResource(R.drawable.elite_turkish_calenmdar_down_icon);
	}

	@Override
	public void onPanelExpanded(View panel) {
		// Expanding is the only callback that makes the coffee icon and the navigator icons
		// visible again; collapsing leaves them hidden.
		fragment.calendarIcon.setImageResource(R.drawable.elite_turkish_calenmdar_up_icon);
		fragment.coffeeIcon.setVisibility(View.VISIBLE);
		
		fragment.mainNavigator.showIconsOnScorll();
	}

	@Override
	public void onPanelAnchored(View panel) {
		Log.i(TrainingStatsFragment.TAG, "onPanelAnchored");
	}

	@Override
	public void onPanelHidden(View panel) {
		Log.i(TrainingStatsFragment.TAG, "onPanelHidden");
	}
	
}
