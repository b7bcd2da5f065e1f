package co.il.torritix.turkishsport.fragments;

import android.view.View;

import co.il.torritix.turkishsport.R;

import org.b.a.d_2;

class RescheduleClickListener implements View.OnClickListener {

	final TrainingPlanFragment fragment;

	RescheduleClickListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The same remainder that selectDate subtracts. The picker's target is this fragment,
		// whose onTimeSet calls selectDate.
		int numdays = d_2.a().E() % 7;

		new TimePickerBuilder().setFragmentManager2(fragment.getChildFragmentManager())
				.setStyleResId2(R.style.BetterPickersDialogFragment_Light).setRangeDayId(numdays).setTargetFragment(fragment).show();

		fragment.analytics.trackEvent(TrainingPlanFragment.screenName, "EVENT_RESCHEDULE_PRACTICE_PREVIEW");

		fragment.analytics.trackScreen("TrainingDelayScreen");
	}
}
