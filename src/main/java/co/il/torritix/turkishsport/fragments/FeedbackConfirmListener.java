/*
 * Starts the training session through the fragment when the confirm button of the feedback warning
 * dialog is pressed.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class FeedbackConfirmListener implements DialogInterface.OnClickListener {

	final TrainingPlanFragment fragment;

	FeedbackConfirmListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startPlan();
	}
}
