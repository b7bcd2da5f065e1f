/*
 * Handles the "yes" answer to the alternative-plan question by starting the training session
 * through the fragment and then closing the dialog.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class AlternativePlanYesListener implements DialogInterface.OnClickListener {

	final TrainingPlanFragment fragment;

	AlternativePlanYesListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startPlan();
		dialog.dismiss();
	}
}
