/*
 * Decides what a press of the start button does once a plan is loaded: it shows the feedback
 * warning, asks the alternative-plan question, or starts the session directly.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.view.View;

import co.il.torritix.turkishsport.utils.PreferenceStore;

class StartPracticeClickListener implements View.OnClickListener {

	final TrainingPlanFragment fragment;

	StartPracticeClickListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// track event
		fragment.analyticsTracker.trackEvent(TrainingPlanFragment.screenName, "EVENT_START_PRACTICE_PREVIEW");

		// Before a plan reply has filled trainingInfo it is null, and a press only records the
		// analytics event.
		if (fragment.trainingInfo != null) {

			if (fragment.trainingInfo.getShowFeedbackWarning()) {
				PreferenceStore warningPreferences = new PreferenceStore(fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));
				// Defaults to true, so the warning appears until the user ticks its checkbox and
				// FeedbackCheckListener stores false.
				if (warningPreferences.getBoolean("infoWarning", true)) {
					fragment.showFeedbackWarning(warningPreferences);
				} else {
					fragment.startPlan();
				}
			} else {
				// Only the "no" answer sets feedbackShown, so after declining an alternative plan
				// once, later presses start the session without asking again.
				if (!fragment.feedbackShown && fragment.trainingInfo.getShouldAskForAlternativeWorkPlan()) {
					fragment.askAlternativePlan();
				} else {
					fragment.startPlan();
				}
			}
		}
	}
}
