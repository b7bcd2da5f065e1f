/*
 * Handles the "no" answer to the alternative-plan question. It marks the question as answered so
 * later start presses skip it, reloads the plan and closes the dialog.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class AlternativePlanNoListener implements DialogInterface.OnClickListener {

	final TrainingPlanFragment fragment;

	AlternativePlanNoListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.feedbackShown = true;
		fragment.reloadPlan();
		dialog.dismiss();
	}
}
