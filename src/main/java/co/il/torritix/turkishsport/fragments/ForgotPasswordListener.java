/*
 * Click handler that opens the forgot-password web page for a LoginFragment, first logging an
 * analytics event when the fragment runs in two-steps-only mode.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import co.il.torritix.turkishsport.R;

class ForgotPasswordListener implements View.OnClickListener {
	
	final LoginFragment fragment;
	ForgotPasswordListener(LoginFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Bundle bundle = fragment.getArguments();
		if(bundle != null? bundle.getBoolean("twoStepsOnly", false) : false)
			fragment.analyticsTracker.trackEvent("On Demand Login", "EVENT_FORGOT_PASSWORD");
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The address is a fixed prefix followed by the app_forgot_pass_url string resource.
		intent.setData(Uri.parse("https://portal.example/" + fragment.getString(R.string.app_forgot_pass_url)));
		fragment.startActivity(intent);
	}
}
