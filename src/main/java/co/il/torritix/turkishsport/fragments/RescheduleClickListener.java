/*
 * Opens a day-and-time picker for rescheduling the practice, with the fragment set as target so
 * its onTimeSet can receive the choice. It also records the press and the delay screen in
 * analytics.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;

import co.il.torritix.turkishsport.R;

import org.joda.time.DateTime;

class RescheduleClickListener implements View.OnClickListener {

	final TrainingPlanFragment fragment;

	RescheduleClickListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Joda numbers Monday 1 to Sunday 7, so modulo 7 gives Sunday 0 through Saturday 6; for
		// example Wednesday gives 3 and Sunday gives 0.
		int numdays = DateTime.now().getDayOfWeek() % 7;

		new TimePickerBuilder().setFragmentManager(fragment.getChildFragmentManager())
				.setStyleResId(R.style.BetterPickersDialogFragment_Light).setRangeDayId(numdays).setTargetFragment(fragment).show();

		fragment.analyticsTracker.trackEvent(TrainingPlanFragment.screenName, "EVENT_RESCHEDULE_PRACTICE_PREVIEW");

		fragment.analyticsTracker.trackScreen("TrainingDelayScreen");
	}
}
