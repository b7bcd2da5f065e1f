/*
 * Login button handler that asks the LoginFragment to validate its fields and starts the login
 * request only if they pass.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final LoginFragment fragment;
	LoginClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.validateFields()) {
			fragment.attemptLogin();
		}
	}
}
