/*
 * Negative-button listener for LoginFragment's register-or-retry dialog; its onClick performs no
 * action of its own.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class RegisterDialogNegativeListener implements DialogInterface.OnClickListener{

	final LoginFragment fragment;
	RegisterDialogNegativeListener(LoginFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {		
	}	
}
