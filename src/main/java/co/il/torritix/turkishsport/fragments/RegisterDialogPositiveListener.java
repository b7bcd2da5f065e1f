/*
 * Positive-button listener for LoginFragment's register-or-retry dialog; choosing to register
 * calls openRegistration, which also logs the new-user event in two-steps-only mode.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class RegisterDialogPositiveListener implements DialogInterface.OnClickListener{

	final LoginFragment fragment;
	RegisterDialogPositiveListener(LoginFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.openRegistration();
	}
	
}
