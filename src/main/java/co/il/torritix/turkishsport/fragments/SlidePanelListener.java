package co.il.torritix.turkishsport.fragments;

import android.os.Build;
import android.util.Log;
import android.view.View;

import co.il.torritix.turkishsport.R;

import com.sothree.slidinguppanel.c;

/**
 * Bridges sliding-panel callbacks to the fragment's icons and the navigator's icons.
 */
class SlidePanelListener implements c{
	
	final TrainingStatsFragment fragment;
	SlidePanelListener(TrainingStatsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void a(View panel, float slideOffset) {
		
			Log.i(TrainingStatsFragment.TAG, "onPanelSlide, offset " + slideOffset);
		if (Build.VERSION.SDK_INT >= 11){
		}
		
		fragment.coffeeIcon.setVisibility(View.INVISIBLE);
		
		fragment.navigator.hideIconsOnScorll();
	}

	@Override
	public void a(View panel) {
		// Swaps the calendar icon to its down image. b sets the up image back.
		fragment.calendarIcon.setImageResource(R.drawable.elite_turkish_calenmdar_down_icon);
	}

	@Override
	public void b(View panel) {
		// Restores the up calendar image together with the icons that were hidden during sliding.
		fragment.calendarIcon.setImageResource(R.drawable.elite_turkish_calenmdar_up_icon);
		fragment.coffeeIcon.setVisibility(View.VISIBLE);
		
		fragment.navigator.showIconsOnScorll();
	}

	@Override
	public void c(View panel) {
		Log.i(TrainingStatsFragment.TAG, "onPanelAnchored");
	}

	@Override
	public void d(View panel) {
		Log.i(TrainingStatsFragment.TAG, "onPanelHidden");
	}
	
}
