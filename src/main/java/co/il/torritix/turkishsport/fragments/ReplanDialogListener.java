/*
 * Answers the plan-over dialog from showPlanOverDialog. Pressing continue replaces the plan screen
 * with a new WizardFragment and adds it to the back stack.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

class ReplanDialogListener implements DialogInterface.OnClickListener {

	final TrainingPlanFragment fragment;

	ReplanDialogListener(TrainingPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Fragment newContent = WizardFragment.newInstance(false);
		fragment.switchFragment(newContent, true);
	}
}
