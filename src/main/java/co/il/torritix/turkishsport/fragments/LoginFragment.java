/*
 * Login screen fragment that builds the email and password form and the Facebook connect button,
 * and wires their clicks to the small listener classes in this package. Logins go through
 * apiClient with a LoginResponseHandler. The twoStepsOnly argument changes the wizard step
 * indicator and the analytics screen name, and adds the extra "On Demand Login" events tracked on
 * each action. Both the register-or-retry dialog and the new-user link end in openRegistration.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.view.WizardSteps;

public final class LoginFragment extends BaseAccountFragment{
	/**
	 * Stores twoStepsOnly in the arguments bundle so the flag is restored with the fragment; every
	 * mode check reads it back from getArguments.
	 */
	public static Fragment newInstance(boolean twoStepsOnly)
	{
		Fragment fragment = new LoginFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("twoStepsOnly", twoStepsOnly);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View parentView = inflater.inflate(R.layout.elite_turkish_login, container, false);

		TextView subTitleText = (TextView) parentView.findViewById(R.id.subTitleText);
		// The Facebook connect button is kept in the inherited submitButton field, and the two
		// inputs go in emailField and passwordField, which attemptLogin reads.
		submitButton = (Button) parentView.findViewById(R.id.facebookConnectButton);
		TextView orText = (TextView) parentView.findViewById(R.id.orText);
		emailField = (EditText) parentView.findViewById(R.id.inputEmail);
		passwordField = (EditText) parentView.findViewById(R.id.inputPassword);
		Button enterButton = (Button) parentView.findViewById(R.id.enterButton);
		TextView forgetPasswordText = (TextView) parentView.findViewById(R.id.forgetPasswordText);
		TextView newUserText = (TextView) parentView.findViewById(R.id.newUserText);

		subTitleText.setTypeface(fontLoader.getRegularTypeface());
		submitButton.setTypeface(fontLoader.getRegularTypeface());
		orText.setTypeface(fontLoader.getBoldTypeface());
		emailField.setTypeface(fontLoader.getRegularTypeface());
		passwordField.setTypeface(fontLoader.getRegularTypeface());
		enterButton.setTypeface(fontLoader.getRegularTypeface());
		forgetPasswordText.setTypeface(fontLoader.getRegularTypeface());
		newUserText.setTypeface(fontLoader.getRegularTypeface());

		newUserText.setOnClickListener(new OpenRegistrationListener(this));
		forgetPasswordText.setOnClickListener(new ForgotPasswordListener(this));
		enterButton.setOnClickListener(new LoginClickListener(this));

		WizardSteps wizardSteps = (WizardSteps) parentView.findViewById(R.id.wizardSteps);

		Bundle bundle = getArguments();
		// Without arguments the wizard keeps its default step count.
		if(bundle != null)
		{
			wizardSteps.setTwoSteps(bundle.getBoolean("twoStepsOnly", false));
		}

		return parentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		setupFacebookLogin();
	}
	
	@Override
	public void onStart() {
		super.onStart();

		Bundle bundle = getArguments();
		// A missing bundle counts as twoStepsOnly false, so the training-plan screen name is
		// reported.
		if(bundle != null? bundle.getBoolean("twoStepsOnly", false) : false)
			analyticsTracker.trackScreen("OnDemandLogin");
		else
			analyticsTracker.trackScreen("TrainingPlanLogin");
	}

	final void attemptLogin()
	{
		Bundle bundle = getArguments();
		if(bundle != null? bundle.getBoolean("twoStepsOnly", false) : false)
			analyticsTracker.trackEvent("On Demand Login", "EVENT_LOGIN_ON_DEMAND");
		
		String email = emailField.getText().toString();
		String password = passwordField.getText().toString();

		// The handler gets this fragment so it can call handleLoginResponse or
		// loginWithFacebookToken depending on the returned errorCode.
		apiClient.login(email, password, new LoginResponseHandler(this, getActivity()));
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}	
	
	/**
	 * Shows a choice dialog offering to register a new user or try again; the positive listener
	 * opens registration, and the negative listener takes no action of its own.
	 */
	protected void loginWithFacebookToken() {
		String positiveMsg = getString(R.string.elite_turkish_login_maybe_register_new_user);
    	String negativeMsg = getString(R.string.elite_turkish_login_maybe_register_try_again);
		ChoiceDialog registerMaybeDialog = new ChoiceDialog("",
				getString(R.string.elite_turkish_login_maybe_register),
				positiveMsg,negativeMsg,
				new RegisterDialogPositiveListener(this),new RegisterDialogNegativeListener(this));
		
		// Not cancelable, so the user has to pick one of the two buttons.
		registerMaybeDialog.setCancelable(false);
		registerMaybeDialog.show(getChildFragmentManager(), "RegisterMaybeDialog");			
	}
	
	final void openRegistration()
	{
		// Unlike the other mode checks, this reads getArguments() without a null guard, so it
		// relies on the fragment having been built by newInstance.
		boolean twoStepsOnly = getArguments().getBoolean("twoStepsOnly", false);
		if(twoStepsOnly)
			analyticsTracker.trackEvent("On Demand Login", "EVENT_NEW_USER");
        // The registration screen is created with the same twoStepsOnly flag, so the mode carries
        // over.
        mainNavigator.switchContentClearAll(RegisterFragment.newInstance(twoStepsOnly), false);
	}
	
	@Override
	protected void loginWithToken(String token) {
		Bundle bundle = getArguments();
		if(bundle != null? bundle.getBoolean("twoStepsOnly", false) : false)
			analyticsTracker.trackEvent("On Demand Login", "EVENT_FB_CONNECT_ON_DEMAND");
		
		super.loginWithToken(token);
	}
}
