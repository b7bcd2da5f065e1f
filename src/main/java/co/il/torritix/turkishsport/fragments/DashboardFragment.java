/*
 * Builds the home dashboard. On view creation it wires up the layout, then refreshUserState
 * chooses between two views. Logged in, it shows the profile image and active title, and fetches
 * monthly stats through apiClient for showMonthStats to display. Otherwise it shows a promo view
 * whose personal-training button launches the wizard. Tapping the stat area runs
 * toggleStatContainer, which animates lowerContainer open or shut. Holding the on-demand button
 * sets isHolding and posts a HoldSwitchRunnable on handler, which polls the button's progress and
 * switches screens at full progress; ACTION_UP and onPause clear the flag and the pending post.
 */
package co.il.torritix.turkishsport.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.animations.BarAnimation;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.entities.MonthTrainingStats;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.utils.ImageLoader;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.utils.RandomUtil;
import co.il.torritix.turkishsport.view.OnDemandButton;
import co.il.torritix.turkishsport.view.PersonalTrainingButton;

import com.caverock.androidsvg.SVGImageView;
import com.google.gson.Gson;
import com.makeramen.RoundedImageView;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardFragment extends BaseFragment {
	static String TAG = "DashBoardFragment";

	private TextView timeText;
	private TextView onDemandText;
	OnDemandButton onDemandButton;
	ImageView arrowImage;
	private RoundedImageView userImage;	
	HoldSwitchRunnable holdRunnable;
	
	
	private PersonalTrainingButton personalTrainingButton;
	private Context context;
	private TextView personalText;
	private TextView groupTrainingText;
	private TextView distanceText;
	private TextView caloriesText;
	private ApiClient2 apiClient;
	
	private RelativeLayout promoContainer;
	private RelativeLayout statContainer;
	private RelativeLayout lowerContainer;
	private RelativeLayout buttonsContainer;
	private SVGImageView imagePlaceholder;
	private RelativeLayout userImageContainer;
	private TextView activeTitle;
	private SessionManager userSession;
	
	/**
	 * Poll interval in milliseconds for HoldSwitchRunnable, and also the delay before the first
	 * poll after ACTION_DOWN.
	 */
	static int HOLD_DELAY_MS = 100;
	/**
	 * Shared with HoldSwitchRunnable: it is set on ACTION_DOWN and cleared by ACTION_UP, by
	 * onPause or by a completed switch, and a poll that sees it false stops rescheduling.
	 */
	boolean isHolding = false;
	/**
	 * Bound to the looper of the thread that builds the fragment, so posted runnables run there
	 * and may touch views.
	 */
	final Handler handler = new Handler();
	

	/**
	 * True from a bar animation's start to its end; toggleStatContainer ignores taps while it is
	 * set, so two bar animations do not overlap.
	 */
	boolean isAnimatingArrow = false;
	/**
	 * Keeps a second month-stats request from starting while one is in flight; onFinish clears it
	 * whatever the outcome.
	 */
	boolean isLoadingStats = false;
	
	/**
	 * Request code that onActivityResult matches to recognise the wizard's result.
	 */
	private static final int REQUEST_WIZARD = 32489;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Set here because onStart, onCreateView and the session-dependent helpers run after
		// attach and read context, userSession and apiClient.
		this.context = activity;
		userSession = new SessionManager(activity);
		apiClient = new ApiClient2(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// The analytics screen name depends on login state, so the two audiences are counted
		// separately.
		if (userSession.isLoggedIn()) {
			analyticsTracker.trackScreen("MainScreen");
		} else {
			analyticsTracker.trackScreen("UnregisteredMainScreen");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume; the per-user preference flag inside limits the dialog to at most
		// one showing.
		showNewPlansDialog();
	}
	
	@Override
	public void onPause() {
		// Ends any hold in progress so a queued poll cannot switch screens after the fragment
		// leaves the foreground.
		isHolding = false;
		if (handler != null && holdRunnable != null)
			handler.removeCallbacks(holdRunnable);
		
		super.onPause();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.elite_turkish_dashboard_layout, container, false);
		statContainer = (RelativeLayout)rootView.findViewById(R.id.statContainer);
		promoContainer = (RelativeLayout)rootView.findViewById(R.id.promoContainer);
		lowerContainer = (RelativeLayout)rootView.findViewById(R.id.lowerContainer);
		buttonsContainer = (RelativeLayout)rootView.findViewById(R.id.buttonsContainer);

		TextView personalTitle = (TextView) rootView.findViewById(R.id.personalTitle);
		TextView onDemandTitle = (TextView) rootView.findViewById(R.id.onDemandTitle);
		TextView groupTrainingTitle = (TextView) rootView.findViewById(R.id.groupTrainingTitle);
		TextView timeTitle = (TextView) rootView.findViewById(R.id.timeTitle);
		TextView caloriesTitle = (TextView) rootView.findViewById(R.id.caloriesTitle);
		TextView distanceTitle = (TextView) rootView.findViewById(R.id.distanceTitle);

		distanceText = (TextView) rootView.findViewById(R.id.distanceText);
		caloriesText = (TextView) rootView.findViewById(R.id.caloriesText);
		timeText = (TextView) rootView.findViewById(R.id.timeText);
		groupTrainingText = (TextView) rootView.findViewById(R.id.groupTrainingText);
		onDemandText = (TextView) rootView.findViewById(R.id.onDemandText);
		personalText = (TextView) rootView.findViewById(R.id.personalText);
		arrowImage = (ImageView) rootView.findViewById(R.id.arrowImage);

		personalTrainingButton = (PersonalTrainingButton)rootView.findViewById(R.id.personalTrainingButton);
		onDemandButton = (OnDemandButton)rootView.findViewById(R.id.onDemandButton);
		// Stays hidden until the promo branch of refreshUserState or showMonthStats makes it
		// visible.
		personalTrainingButton.setVisibility(View.INVISIBLE);
		
		statContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleStatContainer();
			}
		});
		
		userImageContainer = (RelativeLayout) rootView.findViewById(R.id.userImageAndLogoContainer);

		userImage = (RoundedImageView) rootView.findViewById(R.id.userImage);
		userImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ProfileFragment frag = new ProfileFragment();
				mainNavigator.switchContent(frag);
			}
		});
		imagePlaceholder = (SVGImageView) rootView.findViewById(R.id.imgPlaceHolder);
		imagePlaceholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ProfileFragment frag = new ProfileFragment();
				mainNavigator.switchContent(frag);
			}
		});

		activeTitle = (TextView) rootView.findViewById(R.id.activeTitle);
		activeTitle.setTypeface(new FontLoader(getActivity()).getRegularTypeface());
		
		// Must follow every view lookup above, since it updates userImageContainer, activeTitle,
		// the three containers and both buttons.
		refreshUserState();
		
		applyTypeface(rootView);
		
		onDemandButton.applyTypeface();
		personalTrainingButton.applyTypeface();

		personalTitle.setTypeface(fontLoader.getBoldTypeface());
		onDemandTitle.setTypeface(fontLoader.getBoldTypeface());
		groupTrainingTitle.setTypeface(fontLoader.getBoldTypeface());
		timeTitle.setTypeface(fontLoader.getBoldTypeface());
		caloriesTitle.setTypeface(fontLoader.getBoldTypeface());
		distanceTitle.setTypeface(fontLoader.getBoldTypeface());
		
		arrowImage.setImageResource(R.drawable.elite_turkish_stat_up_arrow_white);
		
		// back ground image		
		ImageView backgroundImage = (ImageView)rootView.findViewById(R.id.backgroundImage);
		// A zero-length alpha animation with fill-after pins the background at 25% opacity from
		// the first frame.
		AlphaAnimation animation = new AlphaAnimation(0.0f, 0.25f);
		animation.setDuration(0);
		animation.setFillAfter(true);		
		// Picks one of the numbered dashboard drawables at random and resolves its id by name at
		// run time.
		String resName = "elite_turkish_dashboard_img" + RandomUtil.randomBetween(1, 3);
		int id = getResources().getIdentifier(resName, "drawable", context.getPackageName());
		ImageLoader.load(context, backgroundImage, id);
		backgroundImage.setAnimation(animation);
		
		// Starts the on-demand button empty, so a hold fills it from zero.
		onDemandButton.setProgressAndStartAnimation(0.0f);
		return rootView;
	}
	
	private void showNewPlansDialog() {
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("global", Context.MODE_PRIVATE);
		PreferenceStore pref = new PreferenceStore(sharedPreferences);

		// Appended to the user id to form a per-user key; for example, id 42 gives
		// 42_new_plans_avaliable_showed.
		String SHOWED = "_new_plans_avaliable_showed";

		if (userSession.isLoggedIn()) {
			UserInfo userInfo = userSession.getUserInfo();
			String shower = userInfo.getId() + SHOWED;
			// The dialog appears only for a user who has a plan and whose flag is still unset.
			if (userInfo.isHasPlan() && !pref.getBoolean(shower, false)) {

				String btnTitle = getString(R.string.elite_turkish_continue);
				String msgTitle = getString(R.string.elite_turkish_version_2_plans_notice);

				ConfirmDialog goalsDialog = new ConfirmDialog("", msgTitle, btnTitle, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				goalsDialog.setCancelable(false);
				goalsDialog.show(getChildFragmentManager(), "zuzuVer2DialogFrag");
			}

			// Written whether or not the dialog appeared, so each logged-in user id gets at most
			// one chance to see it in these preferences.
			pref.putBoolean(shower, true);
		}
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	final void toggleStatContainer() {
		if (!isAnimatingArrow) {
			int width = 0;
			WindowManager wm = getActivity().getWindowManager();			
			// Display.getSize exists from API 13; older devices fall back to the deprecated
			// getWidth.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				width = size.x;
			} else {
				Display display = wm.getDefaultDisplay(); 
				width = display.getWidth();				
			}			
			
			int height = getResources().getDimensionPixelOffset(R.dimen.dashboard_stat_container_height);
			
			// Drops the previous fill-after animation before a new one is attached.
			lowerContainer.clearAnimation();
			
			// If not expanded animate down, Otherwise up
			if (lowerContainer.getHeight() == 0) { 
				// Expand case: passes 0 then the dimension height, and the up arrow is set when
				// the animation ends.
				BarAnimation anim = new BarAnimation(lowerContainer, width, 0.0f, width, height);
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						isAnimatingArrow = true;
					}
					@Override
					public void onAnimationRepeat(Animation animation) { }

					@Override
					public void onAnimationEnd(Animation animation) {
						isAnimatingArrow = false;
						arrowImage.setImageResource(R.drawable.elite_turkish_stat_up_arrow_white);
					}
				});
				lowerContainer.setAnimation(anim);
				// Starts right away instead of waiting for the next draw pass.
				anim.startNow();
			} else {
				// Collapse case: passes the dimension height then 0, and the down arrow is set
				// when the animation ends.
				BarAnimation anim = new BarAnimation(lowerContainer, width, height, width, 0.0f);
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						isAnimatingArrow = true;						
					}
					@Override
					public void onAnimationRepeat(Animation animation) { }

					@Override
					public void onAnimationEnd(Animation animation) {
						isAnimatingArrow = false;
						arrowImage.setImageResource(R.drawable.elite_turkish_stat_down_arrow_white);
					}
				});				
				lowerContainer.setAnimation(anim);
				anim.startNow();
			}
		}
	}
	
	private void refreshUserState() {		
		final UserInfo ui = userSession.getUserInfo();
		// Missing user info is treated as logged out.
		if (ui != null) {
			loadUserImage(ui);

			userImageContainer.setVisibility(View.VISIBLE);
			activeTitle.setText(ui.getActiveTitle());
			loadMonthStats();

			statContainer.setVisibility(View.VISIBLE);
			promoContainer.setVisibility(View.INVISIBLE);
		} else {
			userImageContainer.setVisibility(View.GONE);
			statContainer.setVisibility(View.GONE);
			promoContainer.setVisibility(View.VISIBLE);

			// Promo branch: the click logs an app event and then opens the wizard in
			// personal-training registration mode.
			personalTrainingButton.getButton().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((TurkishSportApplication)getActivity().getApplication()).getAppEventsLogger().logEvent("BuildPersonalProgram");
					startWizard(WizardActivity.REGISTRAION_FOR_PERSONAL_TRAINING);
				}
			});

			personalTrainingButton.showProgress(false);
			personalTrainingButton.setVisibility(View.VISIBLE);			
		}

		// Attached in both branches; because setOnTouchListener replaces the old listener, calling
		// refreshUserState again does not stack handlers.
		onDemandButton.getButton().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.i(TAG, "ACTION_DOWN");

					// Set before posting so the first poll sees the hold. ACTION_UP clears it.
					isHolding = true;

					// Asks the button to animate toward full; HoldSwitchRunnable switches screens
					// only once getProgress reports exactly 1.0.
					onDemandButton.setProgressAndStartAnimation(1.0f);

					// keep checking the progress while the button is held
					holdRunnable = new HoldSwitchRunnable(DashboardFragment.this);
					handler.postDelayed(holdRunnable, HOLD_DELAY_MS);
					break;
				case MotionEvent.ACTION_UP:
					Log.i(TAG, "ACTION_UP");
					// Release before completion. Clearing the flag also stops reposts made by
					// HoldSwitchRunnable, because removeCallbacks here targets only the first
					// instance.
					isHolding = false;
					if (holdRunnable != null)
						handler.removeCallbacks(holdRunnable);
					break;
				}
				// Returning true consumes every touch event, so the button's own click handling
				// does not run.
				return true;
			}
		});		
	}
	
	private void startWizard(int mode) {
		startActivityForResult(WizardActivity.newInstance(getActivity(), WizardActivity.class, mode), REQUEST_WIZARD);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		       
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_WIZARD) {
			// Hides the buttons, rebuilds the state, then fades them in, so the new listeners and
			// visibility appear together.
			buttonsContainer.setVisibility(View.GONE);
			refreshUserState();
			buttonsContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
			buttonsContainer.setVisibility(View.VISIBLE);
		}
	}
	
	private void loadMonthStats() {
		if (!isLoadingStats) {
			isLoadingStats = true;		
			apiClient.getMonthStats(new ApiResponseHandler(getActivity()) {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					super.onSuccess(statusCode, headers, responseBody);
					
					String jsonStr = new String(responseBody);

					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						// Only errorCode 0 updates the screen; any other code, and any exception
						// below, leaves the texts already shown in place.
						if (jsonObj.getInt("errorCode") == 0) {
							// success, parse the body
							Gson gson = new Gson();
							JSONObject bodyObj = jsonObj.getJSONObject("body");							
							// The body object is turned back into a string and mapped onto
							// MonthTrainingStats by Gson.
							MonthTrainingStats stats = gson.fromJson(bodyObj.toString(), MonthTrainingStats.class);
							showMonthStats(stats);
						}
					} catch (JSONException e) {

					} catch (Exception e) {

					}
				}
				
				@Override
				public void onFinish() {
					super.onFinish();					
					// Cleared in onFinish so the next loadMonthStats call can issue a new request.
					isLoadingStats = false;
				}
			});
		}
	}

	private void showMonthStats(MonthTrainingStats stats) {
		if (stats != null) {
			personalTrainingButton.setVisibility(View.VISIBLE);
			// The progress ring is shown only when there is a next personal training.
			personalTrainingButton.showProgress(stats.hasNextPersonalTraining());
			if (stats.hasNextPersonalTraining()) {				
				personalTrainingButton.setNextTrainingText(stats.getNextPersonalTrainingTime());
				// Converts a percentage to a 0–1 fraction; for example, 45 becomes 0.45f.
				personalTrainingButton.setProgressAndStartAnimation((float)stats.getTotalPrecentCompleted() / 100.0f);
			}
			personalTrainingButton.getButton().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {			
					// Reads a fresh session at click time, so a plan created after the stats
					// loaded routes to the plan screen instead of the wizard.
					UserInfo ui = (new SessionManager(getActivity())).getUserInfo();
					if (ui.isHasPlan()) {
						mainNavigator.switchContent(new TrainingPlanFragment());
					} else {
						startWizard(WizardActivity.REGISTRAION_FOR_PERSONAL_TRAINING);
					}
				}
			});

			// Three decimals in the default locale; for example, 5.2 is shown as 5.200.
			distanceText.setText(String.format("%.3f", stats.getTotalDistance())); 
			caloriesText.setText(Integer.toString(stats.getTotalCalories()));
			timeText.setText(stats.getTotalTime());
			groupTrainingText.setText(Integer.toString(stats.getTotalGroupTrainings()));
			onDemandText.setText(Integer.toString(stats.getTotalOnDemandTrainings()));
			// Completed over program total; for example, 3 and 12 show as 3 / 12.
			personalText.setText(stats.getTotalPersonalTraining() + " / " + stats.getTotalPersonalProgramTotal());
		}
	}
	
	private void loadUserImage(UserInfo userInfo) {
		if (userInfo != null) {
			if(userInfo != null) {
				// With a URL, AQuery loads it into the rounded view and the placeholder is hidden;
				// without one, only the placeholder shows.
				if(userInfo.getImageUrl() != null) {
					com.androidquery.AQuery loader = new com.androidquery.AQuery(getActivity());
					com.androidquery.AQuery imgLoader = loader.id(userImage);
					imgLoader.image(userInfo.getImageUrl().toString());
					imagePlaceholder.setVisibility(View.INVISIBLE);
					userImage.setVisibility(View.VISIBLE);
				} else {
					imagePlaceholder.setVisibility(View.VISIBLE);
					userImage.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	@Override
	public void execute() {
		super.execute();
		// Reapplies the login-dependent layout and listeners after the base behaviour.
		refreshUserState();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_dashboard_actionbar_title);
	}
}
