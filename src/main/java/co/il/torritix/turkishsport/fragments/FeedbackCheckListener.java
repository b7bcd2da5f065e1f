/*
 * Mirrors the checkbox of the feedback warning dialog into the "infoWarning" preference, which
 * StartPracticeClickListener reads before deciding whether to show that dialog.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.dialogs.CheckListener;
import co.il.torritix.turkishsport.utils.PreferenceStore;

class FeedbackCheckListener implements CheckListener {

	final TrainingPlanFragment fragment;
	final PreferenceStore warningPreferences;

	FeedbackCheckListener(TrainingPlanFragment fragment, PreferenceStore warningPreferences) {
		this.fragment = fragment;
		this.warningPreferences = warningPreferences;
	}

	@Override
	public void onCheckedChanged(boolean state) {
		// The value is stored inverted: a checked box writes false, so the next start press skips
		// the warning and starts the plan directly. A null store leaves the preference unchanged.
		if (warningPreferences != null) {
			warningPreferences.putBoolean("infoWarning", !state);
		}
	}

	@Override
	public void onLinkClicked() {

	}
}
