/*
 * Click handler for the new-user text that sends the LoginFragment to its registration screen
 * through openRegistration.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;

class OpenRegistrationListener implements View.OnClickListener {

	final LoginFragment fragment;
	OpenRegistrationListener(LoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openRegistration();
	}
}
