/*
 * Shows one group training or event fetched from the server by its id and the user's coordinates,
 * then fills a map marker, text fields and a set of action buttons chosen by the training's type
 * and status. The arguments bundle built by newInstance is the shared source of the id, title and
 * coordinates for every request and listener. Each action either calls an API or switches screens,
 * and the API response handlers call loadTraining again on success, so the screen is rebuilt from
 * the server's new state. The map arrives asynchronously through MapReadyListener. The resumed
 * flag lets onResume and execute share reload duty without loading twice.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TrackerType;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.animations.BarAnimation;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.GroupTrainingInner;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.session.SessionManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupTrainingInnerFragment extends BaseFragment {

	/**
	 * Used as the analytics event category for every event this fragment sends.
	 */
	static String SCREEN_NAME = "Group Training";
	private static String FRAGMENT_NAME = "GroupTrainingInnerFragment";
	/**
	 * Marks the wizard launch so onActivityResult can recognise its result and replay the register
	 * click.
	 */
	private static final int WIZARD_REQUEST_CODE = 37481;
	
	private LinearLayout progressContainer;
	private RelativeLayout contentArea;
	/**
	 * True from onResume until the next execute or onPause, so execute can skip a reload that
	 * onResume has just started.
	 */
	private boolean resumed = false;
	/**
	 * The child map fragment; map stays null until MapReadyListener stores it, and bindTraining
	 * only places a marker when it is already set.
	 */
	CallbackMapFragment mapFragment;
	GoogleMap map;

	// the loaded training
	GroupTrainingInner training;
	
	// progress bar to display while the training loads
	ProgressBar progressBar;
	
	// api client
	protected ApiClient2 api;
	
	// session manager
	protected SessionManager session;
	
	/**
	 * Same as the five-argument factory with an empty subType.
	 */
	public static Fragment newInstance(int id, String title, double userLat, double userLon){
		
						
		return newInstance(id, title, userLat, userLon, "");
		
	}
	
	/**
	 * The bundle keys written here ("id", "title", "user_lat", "user_lon") are read back by
	 * loadTraining, getTitle and the click listeners, so a renamed key must change in all of them.
	 */
	public static GroupTrainingInnerFragment newInstance(int id, String title, double userLat, double userLon, String subType){
		GroupTrainingInnerFragment fragment = new GroupTrainingInnerFragment();
		Bundle b = new Bundle();
		b.putInt("id", id);
		b.putString("title", title);
		b.putDouble("user_lat", userLat);
		b.putDouble("user_lon", userLon);
		b.putString("subType", subType);
		
		
		
		fragment.setArguments(b);
		return fragment;
	}
	
	// View Elements
	private RelativeLayout firstArea;
	/**
	 * Reused by bindTraining for several different actions; its tag also carries the analytics
	 * action name that RegisterResponseHandler reads after a registration.
	 */
	Button rightButton;
	private Button leftButton;
	private RelativeLayout friendsContainer;
	private LinearLayout imagesContainer;
	private TextView friendsText;
	
	private ImageView trainerImage1;
	private ImageView trainerImage2;
	private ImageView trainerImage3;
	private TextView moreUsersText;
	
	private RelativeLayout arrivedFrame;
	private TextView dateDesc;
	private TextView trainingDesc;
	private TextView areaDesc;
	private TextView trainingFullDesc;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created on attach so the API client and session exist before onResume triggers the first
		// load and before any click listener runs.
		api = new ApiClient2(activity);
		session = new SessionManager(activity);
	}
	
	@Override
    public void onResume() {
		super.onResume();
		// Reloads every time the fragment returns to the foreground, for example after the wizard
		// or the feedback screen. The flag is set afterwards so that a following execute call
		// skips a duplicate load.
		loadTraining();
		resumed = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		View v = inflater.inflate(
				R.layout.elite_turkish_group_training_inner_layout, container,
				false);
		applyTypeface(v);
		
		firstArea = (RelativeLayout) v.findViewById(R.id.firstArea);
		
		rightButton = (Button) v.findViewById(R.id.rightButton);
		leftButton = (Button) v.findViewById(R.id.LeftButton);
		friendsContainer = (RelativeLayout) v.findViewById(R.id.facebookFriendsContainer);
		imagesContainer = (LinearLayout) v.findViewById(R.id.imagesContainer);
		friendsText = (TextView) v.findViewById(R.id.friendsText);
		
		trainerImage1 = (ImageView) v.findViewById(R.id.userImage1);
		trainerImage2 = (ImageView) v.findViewById(R.id.userImage2);
		trainerImage3 = (ImageView) v.findViewById(R.id.userImage3);
		moreUsersText = (TextView) v.findViewById(R.id.moreUsersText);

		arrivedFrame = (RelativeLayout) v.findViewById(R.id.imageArrivedFrame);
		dateDesc = (TextView) v.findViewById(R.id.dateDesc);
		trainingDesc = (TextView) v.findViewById(R.id.trainingDesc);
		areaDesc = (TextView) v.findViewById(R.id.areaDesc);
		trainingFullDesc = (TextView) v.findViewById(R.id.trainingFullDesc);
		progressContainer = (LinearLayout) v.findViewById(R.id.progressContainer);
		contentArea = (RelativeLayout) v.findViewById(R.id.contentArea);
		
		// initially, we want the content area hidden and instead show only the progress bar
		contentArea.setVisibility(View.INVISIBLE);
		// Only the failure handler touches this bar; success hides the whole progressContainer
		// instead.
		progressBar = (ProgressBar)progressContainer.findViewById(R.id.progressInner);
		
		// The listener is assigned before the transaction commits, so the ready callback can
		// already reach MapReadyListener when the map fragment's view is created.
		mapFragment = new co.il.torritix.turkishsport.fragments.CallbackMapFragment();
		MapReadyListener rl = new MapReadyListener();
		mapFragment.listener = rl;
		
			
		 FragmentTransaction tansaction = getChildFragmentManager().beginTransaction();
		 tansaction.replace(R.id.map, mapFragment);
		 tansaction.commit();
		
		
		applyTypeface(v);
		
		return v;
	}

	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * bindTraining attaches this only to arrivedFrame, and only for a registered user who has not
	 * checked in and is inside the one-hour window.
	 */
	private View.OnClickListener checkInListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// call the API
			api.checkInToGroup(getArguments().getInt("id"), new CheckInResponseHandler(getActivity(), false));
			
			
		}
	};
	
	/**
	 * The dialog cannot be dismissed by back or an outside tap, so the user must choose; only the
	 * confirm button calls cancelTraining, and the decline button does nothing.
	 */
	private View.OnClickListener unregisterListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			// ask the user to confirm the unregistration
			String okText = getString(R.string.confirm_text);
			String cancelText = getString(R.string.declined_text);
			String title = "";
			
			String desc = getString(R.string.elite_turkish_group_training_promote_for_cancel);
			
			ChoiceDialog cd = new ChoiceDialog(title, desc, okText, cancelText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					cancelTraining();
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					
				}
			});
			
			cd.setCancelable(false);
			cd.show(getChildFragmentManager(), "unRegisterDialog");
			
			
		}
	};
	
	/**
	 * Bound to the right button only while the status is WaitingList; its handler reloads on
	 * success.
	 */
	private View.OnClickListener cancelWaitingListListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// call the API
			api.cancelWaitingList(getArguments().getInt("id"), new CancelWaitingListResponseHandler(getActivity(), false));
			
			
		}
	};
	
	/**
	 * The wizard is shown when no user is logged in, or when a logged-in user's info exists but
	 * has no more-details. A logged-in user whose info is null, or who has more-details, registers
	 * directly. For example, logged in with details filled gives showWizard false and calls
	 * signInToGroup.
	 */
	private View.OnClickListener registerListener = new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			// check if the user's more details were already specifiede
			boolean showWizard = true;
			if (session.isLoggedIn())
			{
				// check whether or not the user's details were given
				UserInfo user = session.getUserInfo();
				if (user == null || user.getUserMoreDetails() != null)
				{
					showWizard = false;
				}
			}
			
			if (showWizard)
			{
				
				Intent intent = WizardActivity.newInstance(getActivity(), WizardActivity.class, WizardActivity.REGISTRAION_FOR_GROUP_TRAINING);
				// When the wizard returns RESULT_OK, onActivityResult clicks rightButton again,
				// which re-enters this listener and checks the session once more.
				startActivityForResult(intent, WIZARD_REQUEST_CODE);
			}
			
			else
			{
				// The tracker and logger are handed to the response handler, which uses them only
				// if the server reports success.
				Tracker tracker = ((TurkishSportApplication)getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
				AppEventsLogger logger = ((TurkishSportApplication)getActivity().getApplication()).getAppEventsLogger();
				
				// call the API
				api.signInToGroup(getArguments().getInt("id"), new RegisterResponseHandler(getActivity(), false, tracker, logger));
			}
			
		}
	};
	
	private View.OnClickListener feedbackListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the survey for this training id; this listener is bound only when the status
			// is WaitingForFeedback.
			TrainingFeedbackFragment f = TrainingFeedbackFragment.newInstance(getArguments().getInt("id"));
			mainNavigator.switchContent(f, true);
			
			// track the event
			Tracker tracker = ((TurkishSportApplication)getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
	    	String name = "EVENT_NAME_SURVEY_GROUP_TRAINING";
	    	tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(SCREEN_NAME).setAction(name).build());
	    	
		}
	};
	
	private View.OnClickListener reportListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reads training, which is non-null here because only bindTraining attaches this
			// listener. Passes whether the status is WaitingForFeedback and the server's
			// showParticipantsForm flag.
			GroupTrainingParticipantsFragment f = GroupTrainingParticipantsFragment.newInstance(getArguments().getInt("id"), getArguments().getString("title"), (training.getStatus().equals("WaitingForFeedback")),training.getShowParticipantsForm());
			mainNavigator.switchContent(f);
			
		}
	};
	
	private View.OnClickListener navigateListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			// get the latitude/longitude
			String url = "" + training.getNavigationLocation().getLatitude() + "," + training.getNavigationLocation().getLongitude();
			
			String uri = "geo:0,0?q="+Uri.encode(String.format("%s@%f,%f", training.getName(), 
					training.getNavigationLocation().getLatitude(), training.getNavigationLocation().getLongitude()), "UTF-8");
			
			
			
			// try a geo uri
			try{
				
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW); 
				intent.setData(Uri.parse(uri)); 
				startActivity(intent); 
				
			}
			// fall back to the waze store page
			catch(ActivityNotFoundException exception)
			{
				// Reached only when no installed app handles the geo URI; it opens the store
				// listing of a navigation app instead.
				startActivity(new Intent(Intent.ACTION_VIEW, 
						Uri.parse("market://details?id=com.waze")));
				
			}
			
		}
	};

	
	
	/**
	 * load the group training from the server
	 */
	final void loadTraining()
	{
		// show loading progress to user
		contentArea.setVisibility(View.INVISIBLE);
		// Mirrors bindTraining: content is hidden and progress faded in here, and bindTraining
		// reverses both once a training arrives. Called from onResume, DelayedReloadRunnable and
		// every successful action response.
		progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
		progressContainer.setVisibility(View.VISIBLE);
		
		// get the access token
		String accessToken = getFbAccessToken();
		
		// call the API
		api.getGroupEvent(accessToken, getArguments().getInt("id"), getArguments().getDouble("user_lat"), getArguments().getDouble("user_lon"), new TrainingLoadHandler(getActivity(), false));
	}
	
	/**
	 * Normalises an empty token to null so callers only test for null. The result is used both as
	 * the load request's token and to decide whether the top trainers are shown.
	 */
	private String getFbAccessToken()
	{
		String accessToken = session.getFbAccessToken();
		if (accessToken == null || accessToken.length() <= 0)
		{
			accessToken = null;
		}
		
		return accessToken;
	}
	
	/**
	 * bind the group training to the UI
	 */
	protected void bindTraining()
	{
		// With no training loaded, nothing is changed and the progress container stays as
		// loadTraining left it.
		if(training != null)
    	{
			
			
			// show the content area
    		contentArea.setVisibility(View.VISIBLE);
    		
    		// hide progress bar
   			progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
    		progressContainer.setVisibility(View.GONE);
    		 
    		// bind map location
    		if (map != null)
    		{
    			// getLocation must be non-null whenever a map exists.
    			double latitude = training.getLocation().getLatitude();
    			double longitude = training.getLocation().getLongitude();
    			
    			// A coordinate of exactly 0 on either axis counts as no location, so the marker is
    			// skipped. For example, lat 32.08 with lon 0 shows no marker. Zoom 18 is close
    			// street level.
    			if (latitude != 0 && longitude != 0)
    			{
	    			LatLng latLng = new LatLng(latitude, longitude);
	    			
	    			map.addMarker(new MarkerOptions().position(latLng));
	    			map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    			}
    		}

    		dateDesc.setText(training.getDateDesc());
    		trainingDesc.setText(training.getName());
    		areaDesc.setText(training.getLocationDescription());
    		trainingFullDesc.setText(training.getDescription());
    		
    		// Every optional view is hidden first because bindTraining runs again on each reload.
    		// Without this reset, a button from the previous status would stay visible after the
    		// status changes.
    		rightButton.setVisibility(View.INVISIBLE);
    		leftButton.setVisibility(View.INVISIBLE);
    		imagesContainer.setVisibility(View.INVISIBLE);
    		friendsText.setVisibility(View.INVISIBLE);
    		trainerImage1.setVisibility(View.INVISIBLE);
    		trainerImage2.setVisibility(View.INVISIBLE);
    		trainerImage3.setVisibility(View.INVISIBLE);
    		arrivedFrame.setVisibility(View.INVISIBLE);
    		friendsContainer.setVisibility(View.INVISIBLE);
    		
    		
    		// events only get a navigation button
    		if (training.getTypeName().equals("Event"))
    		{
    			// Events get only the navigate button, whatever their status.
    			rightButton.setText(getString(R.string.elite_turkish_group_training_navigate_to_location));
    			rightButton.setOnClickListener(navigateListener);
    			rightButton.setVisibility(View.VISIBLE);
    		}
    		
    		// there's either a 'register now' button
    		else
    		{
    			// Types other than Event and Group fall through with all buttons hidden.
    			if (training.getTypeName().equals("Group"))
    			{
    				// get information from the logged in user (if that is the case)
    				UserInfo user = session.getUserInfo();
    				
            		// get the status of this training
            		if (training.getStatus().equals("Cancelled") || 
            				training.getStatus().equals("Closed") || 
            					training.getStatus().equals("InProgress"))
            		{
            			// we don't want to do anything for cancelled, closed or running trainings
            		}
            		else if(training.getStatus().equals("WaitingForFeedback"))
            		{
            			
            			// The status branches are tested in order. Cancelled, Closed and
            			// InProgress show nothing. WaitingForFeedback comes before the coach
            			// check, so even the coach gets the feedback button then.
            			rightButton.setText(getString(R.string.elite_turkish_group_training_feedback));
            			rightButton.setOnClickListener(feedbackListener);
            			rightButton.setVisibility(View.VISIBLE);
            			
            		}
            		// check to see if the logged in user is the coach
            		else if(user != null && training.getCoacherId() == user.getId())
            		{
            			// The coach check comes before the user-status branches, so the coach sees
            			// the report button even when the status is WaitingList, Registered or
            			// open for registration.
            			rightButton.setText(getString(R.string.elite_turkish_group_training_report_participants));
            			rightButton.setOnClickListener(reportListener);
            			rightButton.setVisibility(View.VISIBLE);
            			
            		}
            		// we are currently in the waiting list
            		else if (training.getStatus().equals("WaitingList"))
            		{
            			
            			rightButton.setText(getString(R.string.elite_turkish_group_training_register_cancel_waiting_list));
            			rightButton.setOnClickListener(cancelWaitingListListener);
            			rightButton.setVisibility(View.VISIBLE);
            		}
            		// if the user is currently registered, allow the user to unregister and check in
            		else if (training.getStatus().equals("Registered"))
            		{
            			// For registered users the navigate button needs a navigation location,
            			// while unregister is always offered.
            			if (training.getNavigationLocation() != null)
            			{
	            			
	            			// bind button to navigate to the event
	            			rightButton.setText(getString(R.string.elite_turkish_group_training_navigate_to_location));
	            			rightButton.setOnClickListener(navigateListener);
	            			rightButton.setVisibility(View.VISIBLE);
            			
            			}
            			
            			// show the unregister button
            			leftButton.setText(getString(R.string.elite_turkish_group_training_unregister));
            			leftButton.setOnClickListener(unregisterListener);
            			leftButton.setVisibility(View.VISIBLE);
            			
            			
            			// see if we have already checked in
            			if (training.getHasCheckedIn() == false && training.getIsOneHourBefore())
            			{	
            				// Shown only while the server says the user has not checked in and
            				// getIsOneHourBefore is true; the check-in response reloads and
            				// rebinds this.
            				arrivedFrame.setVisibility(View.VISIBLE);
            				arrivedFrame.setOnClickListener(checkInListener);
					    	
            			}
            		}
            		// if the user can register normally
            		else if(training.getStatus().equals("OpenForRegistraion") || training.getStatus().equals("OpenForPreRegistraion") ||
            				training.getStatus().equals("Full"))
            		{
            			// bind the register button
            			if (training.getStatus().equals("Full"))
            			{
            				// Full still uses registerListener; only the label and the analytics
            				// tag differ, and the request sent is the same signInToGroup call.
            				rightButton.setText(getString(R.string.elite_turkish_group_training_register_free_based));
            				// RegisterResponseHandler reads this tag as the analytics action after
            				// a successful registration.
            				rightButton.setTag("EVENT_NAME_WAITLIST_GROUP_TRAINING");
            			}
            			else
            			{
            				rightButton.setText(getString(R.string.elite_turkish_group_training_register));
            				rightButton.setTag("EVENT_NAME_COMPLETED_REGISTRATION");
            			}
            			
            			
            			rightButton.setOnClickListener(registerListener);
            			rightButton.setVisibility(View.VISIBLE);
            			
            			// the top trainers are only shown to users with a facebook access token
            			if (getFbAccessToken() != null)
            			{
            				// The trainers block needs both a token and a non-null list. An empty
            				// list still shows the container and the count text.
            				if (training.getTopGroupTrainers() != null)
            				{
            					friendsContainer.setVisibility(View.VISIBLE);
            					com.androidquery.AQuery imgLoader = new com.androidquery.AQuery(getActivity());
            					if (training.getTopGroupTrainers().size() > 0)
            					{
            						trainerImage3.setVisibility(View.VISIBLE);
            						// Images fill the slots in reverse, with the first trainer in
            						// image3. For example, two trainers make image3 and image2
            						// visible while image1 stays hidden.
            						imgLoader.id(trainerImage3).image(training.getTopGroupTrainers().get(0).getPictureUrl());
            					}
            					if (training.getTopGroupTrainers().size() > 1)
            					{
            						trainerImage2.setVisibility(View.VISIBLE);
            						imgLoader.id(trainerImage2).image(training.getTopGroupTrainers().get(1).getPictureUrl());
            					}
            					if (training.getTopGroupTrainers().size() > 2)
            					{
            						trainerImage1.setVisibility(View.VISIBLE);
            						imgLoader.id(trainerImage1).image(training.getTopGroupTrainers().get(2).getPictureUrl());
            					}
            					
            					// For example, a count of 5 shows "5+".
            					moreUsersText.setText(training.getMoreTrainersCount() + "+");
            					imagesContainer.setVisibility(View.VISIBLE);
            					friendsText.setVisibility(View.VISIBLE);
            					
            				}
            			}
            			
            		}
    			}
    			
    		}
    		
    		// we want to hide the 'first area' if no buttons are displayed
    		if(rightButton.getVisibility() != View.VISIBLE && leftButton.getVisibility() != View.VISIBLE && friendsContainer.getVisibility() != View.VISIBLE)
    		{
    			
    			// Runs when neither button nor the trainers container ended up visible. The
    			// animation goes from firstArea's current width and height to the two zero
    			// arguments, and fill-after keeps its end state after it finishes.
    			BarAnimation anim = new BarAnimation(firstArea, firstArea.getWidth(), firstArea.getHeight(), 0, 0);
    			firstArea.setAnimation(anim);
    			anim.setFillAfter(true);
    			
    			
    		}
    		
			
    		
    	}
	}
	
	/**
	 * cancels the registration to this training
	 */
	final void cancelTraining()
	{
		//Send track
		Tracker tracker = ((TurkishSportApplication)getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
		// Reached from the unregister confirmation and from the cancel choice of the
		// post-registration dialog; the handler reloads on success.
		AppEventsLogger logger = ((TurkishSportApplication)getActivity().getApplication()).getAppEventsLogger();
				
		// call the API
		api.cancelGroupSignIn(getArguments().getInt("id"), new CancelTrainingResponseHandler(getActivity(), false, tracker, logger));
	}		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode)
		{
			case WIZARD_REQUEST_CODE:
				
				// Only a successful wizard result replays the click; cancelling the wizard leaves
				// the user unregistered. The replay relies on rightButton still holding
				// registerListener.
				if (resultCode == Activity.RESULT_OK)
				{
					// simulate another button click
					rightButton.performClick();
				}
				
				break;
		}	
	}
	
	/**
	 * called to prompt the user to show a registration confirmation window
	 */
	final void showRegisterDialog()
	{
		// show a dialog confirming the registration, with the option to cancel it
		String description = getString(R.string.elite_turkish_group_training_register_ok).replace("XXX", training.getDateDesc());
		// The "XXX" placeholder in the string resource is replaced with the training's date text.
		String okText = getString(R.string.confirm_text);
		String cancelText = getString(R.string.elite_turkish_group_training_register_cancel);
		String title = "";
		// The confirm button keeps the registration by doing nothing, and the cancel button undoes
		// it through cancelTraining. The dialog is non-cancelable, so one of the two must be
		// chosen.
		ChoiceDialog cd = new ChoiceDialog(title, description, okText, cancelText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelTraining();
			}
		});
		
		cd.setCancelable(false);
		cd.show(getChildFragmentManager(), "RegisterMaybeDialog");
	}

    /**
     * a response handler to load the current training 
     * @param context
     * @param showProgress
     */
	private class TrainingLoadHandler extends ApiResponseHandler
	{

		public TrainingLoadHandler(Context context, boolean showProgress) {
			super(context, showProgress);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);
 	
			try {
				// The body is decoded with the platform default charset. The server reply is
				// expected to be JSON with an int "errorCode" and, when it is 0, a "body" object.
				String response = new String(responseBody);
				JSONObject json = new JSONObject(response);
				int errorCode = json.getInt("errorCode");
				// A non-zero errorCode leaves the content hidden and the progress still showing.
				if (errorCode == 0) {

					//extract the training and bind
					Gson gson = new Gson();
					// Replaces the shared training field that every click listener reads, then
					// rebinds the whole screen.
					training = gson.fromJson(json.getJSONObject("body").toString(), GroupTrainingInner.class);
					bindTraining();

				}
			} catch (JSONException e1) {
			} catch (Exception e1) {
			}

			
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			
			super.onFailure(statusCode, headers, responseBody, error);
			// Only the inner bar is hidden, so contentArea stays invisible after a failed load.
			progressBar.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * stores the map once the map fragment is ready
	 * 
	 */
	private class MapReadyListener extends ViewReadyCallback
	{

		public MapReadyListener() {
			super();
		}

		@Override
		public void onViewReady()
		{
			// If this fires after bindTraining has already run, no marker is added until the next
			// reload rebinds.
			map = mapFragment.getMap();
					
		}
		
	}
	
	private class DelayedReloadRunnable implements Runnable
	{

		@Override
		public void run() {
			
			// The delay may end after the user has left the screen; the visibility check skips the
			// reload in that case.
			if (isVisible())
			{
				loadTraining();
			}
			
		}
		
	}
	
    /**
     * a response handler for canceling the registration to a training
     * @param context
     * @param showProgress
     */
	private class CancelTrainingResponseHandler extends ApiResponseHandler
	{
		/**
		 * Both are captured when cancelTraining starts the request and are used only on success.
		 */
		Tracker analyticsTracker;
		AppEventsLogger eventLogger;
		public CancelTrainingResponseHandler(Context context, boolean showProgress, Tracker analyticsTracker, AppEventsLogger eventLogger) {
			super(context, showProgress);
			this.analyticsTracker = analyticsTracker;
			this.eventLogger = eventLogger;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);

			try {
				String response = new String(responseBody);
				// Turn the string into JSON
				JSONObject json = new JSONObject(response);
				// Get the error code, 0 means success
				int errorCode = json.getInt("errorCode");
				// On success the handler shows a toast, reloads, then sends three events:
				// analytics under SCREEN_NAME, a Facebook event, and the mobile tracker event,
				// which is sent only when user info exists.
				if (errorCode == 0) 
				{
					//show toast
					Toast.makeText(getActivity(), getString(R.string.elite_turkish_group_training_cancel_ok), Toast.LENGTH_SHORT).show();
					
					//reload training
					loadTraining();
					
					//track
			    	analyticsTracker.send(
			                new com.google.android.gms.analytics.HitBuilders.EventBuilder()
			                    .setCategory(SCREEN_NAME)
			                    .setAction("EVENT_NAME_CANCEL_GROUP_TRAINING")
			                    .build());
			    	
			    	//track facebook
			    	String eventName = "CancleGroupTraining";
			    	// The event name string is sent exactly as written, so renaming it changes the
			    	// reported event.
			    	eventLogger.logEvent(eventName);
			    	
			    	//track mobile
			    	if (session.getUserInfo() != null)
			    		com.cylevik.tracker.Tracker.trackAppDynamicEvent(getActivity(), false, Integer.toString(session.getUserInfo().getId()),
      						eventName, "");
				}
			} catch (JSONException e1) {
			} catch (Exception e1) {
			}

			
		}
	}
	
    /**
     * a response handler that is notified when the user 'signed in'(registered) to a group training
     * @param context
     * @param showProgress
     */
	private class RegisterResponseHandler extends ApiResponseHandler
	{

		Tracker analyticsTracker;
		AppEventsLogger eventLogger;
		public RegisterResponseHandler(Context context, boolean showProgress, Tracker analyticsTracker, AppEventsLogger eventLogger) {
			super(context, showProgress);
			this.analyticsTracker = analyticsTracker;
			this.eventLogger = eventLogger;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);

			try {
				String response = new String(responseBody);
				// Turn the string into JSON
				JSONObject json = new JSONObject(response);
				// Get the error code, 0 means success
				int errorCode = json.getInt("errorCode");
				// On success the confirmation dialog appears first. The reload after this block
				// runs whatever the errorCode is, unless parsing throws earlier.
				if (errorCode == 0) 
				{
					
					showRegisterDialog();
					
			    	// The tag still reflects the status from the last bind, because the reload
			    	// below has not run yet. The Facebook and mobile events fire only for a normal
			    	// registration; for example, id 12 gives "fb_mobile_level_achieved_12" and
			    	// "EVENT_NAME_COMPLETED_REGISTRATION_12".
			    	if (rightButton.getTag() != null)
					{
			    		//track
			    		analyticsTracker.send(
					                new com.google.android.gms.analytics.HitBuilders.EventBuilder()
					                    .setCategory(SCREEN_NAME)
					                    .setAction(rightButton.getTag().toString())
					                    .build());
			    		
			    		//track facebook
			    		if (rightButton.getTag().equals("EVENT_NAME_COMPLETED_REGISTRATION"))	
			    		{
			    			// the id argument is stored as an int
			    			String eventId = String.valueOf(getArguments().getInt("id"));
			    			String eventName = "fb_mobile_level_achieved_" + eventId;;
			    			eventLogger.logEvent(eventName);
			    			
			    			eventName = "EVENT_NAME_COMPLETED_REGISTRATION_" + eventId;;
			    			if (session.getUserInfo() != null)
			    				com.cylevik.tracker.Tracker.trackAppDynamicEvent(getActivity(), false, Integer.toString(session.getUserInfo().getId()),
		      						eventName, "");
			    		}
					}
				}
				
				//reload the training
				loadTraining();
				

			} catch (JSONException e1) {
			} catch (Exception e1) {
			}

			
		}
	}
	
	/**
	 * On errorCode 0 it reloads, so the rebind hides arrivedFrame once the server reports
	 * getHasCheckedIn as true.
	 */
	private class CheckInResponseHandler extends ApiResponseHandler
	{

		public CheckInResponseHandler(Context context, boolean showProgress) {
			super(context, showProgress);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);

			try {
				String response = new String(responseBody);
				// Turn the string into JSON
				JSONObject json = new JSONObject(response);
				// Get the error code, 0 means success
				int errorCode = json.getInt("errorCode");
				if (errorCode == 0) 
				{
					
					
					loadTraining();
				}
			} catch (JSONException e1) {
			} catch (Exception e1) {
			}

			
		}
	}
	
	/**
	 * On errorCode 0 it shows a toast and reloads, so the button switches back to the registration
	 * state the server now reports.
	 */
	private class CancelWaitingListResponseHandler extends ApiResponseHandler
	{

		public CancelWaitingListResponseHandler(Context context, boolean showProgress) {
			super(context, showProgress);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);

			try {
				String response = new String(responseBody);
				// Turn the string into JSON
				JSONObject json = new JSONObject(response);
				// Get the error code, 0 means success
				int errorCode = json.getInt("errorCode");
				if (errorCode == 0) 
				{
					// show toast
					Toast.makeText(getActivity(), getString(R.string.elite_turkish_group_training_cancel_waiting_list), Toast.LENGTH_SHORT).show();
					
					// reload training
					loadTraining();
				}
			} catch (JSONException e1) {
			} catch (Exception e1) {
			}

			
		}
	}

	/**
	 * refresh this view
	 */
	@Override
	public void execute() {
		// only reload the page when it was not just reloaded by onResume
		if (!resumed)
		{
			// When onResume has not just loaded, a reload is posted 500 ms later on the current
			// thread's looper. For example, onResume sets resumed, the next execute skips and
			// clears it, and a later execute reloads.
			new Handler().postDelayed(new DelayedReloadRunnable(), 500);
		}
		// The flag is cleared whether or not a reload was posted, so only the first execute after
		// a resume is skipped.
		resumed = false;
	}

	@Override
	public String getTitle() {
		
		// The title comes straight from the arguments given to newInstance.
		return getArguments().getString("title");
	}
	
	
}
