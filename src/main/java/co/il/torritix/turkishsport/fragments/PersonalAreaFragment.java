/*
 * Builds the personal-area menu as a list of header and item rows whose content depends on whether
 * the session holds a user, and routes row clicks to fragments, activities or logout. populateMenu
 * reads the user from SessionManager, assembles the rows in display order and hands them to a
 * MultiTypeAdapter. onListItemClick maps each row's numeric id back to an action. Fragment
 * switches go through the hosting activity when it implements MainNavigator. Views found in
 * onCreateView are shared with populateMenu and updateAvatar, so the menu is built once the view
 * exists and rebuilt when the sign-up wizard returns OK.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.activities.HelpScreenActivity;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.adapters.MultiTypeAdapter;
import co.il.torritix.turkishsport.adapters2.ProfileHeaderItem;
import co.il.torritix.turkishsport.adapters2.ProfileItem;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.api.GcmRegistrar;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.entities.ui.MyProfileItem;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.session.SessionManager;

import com.androidquery.AQuery;
import com.caverock.androidsvg.SVGImageView;
import com.makeramen.RoundedImageView;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PersonalAreaFragment extends BaseListFragment {

	/**
	 * Category name sent with every analytics event from a menu click.
	 */
	private static String SCREEN_NAME = "Personal Zone";

	/**
	 * Row ids are carried inside each MyProfileItem, and onListItemClick compares against them, so
	 * each id must stay distinct. Declaration order does not follow numeric order: CALENDAR_ID is
	 * 21 and CONNECT_ID is 15.
	 */
	private static int MY_PLAN_ID = 1;
	private static int BUILD_PLAN_ID = 2;
	private static int CALENDAR_ID = 21;
	private static int HISTORY_ID = 3;
	private static int PROFILE_ID = 4;
	private static int SETTINGS_ID = 5;
	private static int HELP_ID = 6;
	private static int ABOUT_ID = 7;
	private static int RATE_APP_ID = 8;
	private static int VERSION_ID = 9;
	private static int TERMS_ID = 10;
	private static int LOGOUT_ID = 11;
	private static int CONNECT_ID = 15;
	private static int SHARE_ID = 12;
	private static int WRITE_US_ID = 13;
	/**
	 * Replaced with a new instance on every populateMenu call rather than updated in place.
	 */
	MultiTypeAdapter adapter;
	/**
	 * Avatar area, hidden for guests and shown when the session holds a user.
	 */
	RelativeLayout userInfoContainer;
	RoundedImageView userImage;
	SVGImageView placeholderImage;
	TextView activeTitleView;
	/**
	 * Marks the result of the sign-up wizard started from the connect row, so onActivityResult can
	 * tell it apart and rebuild the menu.
	 */
	private static final int WIZARD_REQUEST_CODE = 37481;

	ApiClient2 apiClient;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created from the attaching activity; logout depends on this client being present before
		// any row is clicked.
		apiClient = new ApiClient2(activity);
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_menu_personal_area);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.elite_turkish_training_myprofile_layout, container,
				false);

		 userInfoContainer = (RelativeLayout)rootView.findViewById(R.id.userImageAndLogoContainer);
		 userImage = (RoundedImageView)rootView.findViewById(R.id.userImage);
		 // The real avatar and its placeholder both open the profile screen, so whichever one is
		 // visible stays tappable.
		 userImage.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 ProfileFragment profileFragment = new ProfileFragment();
				 switchFragment(profileFragment);
			 }
		 });
		 placeholderImage = (SVGImageView)rootView.findViewById(R.id.imgPlaceHolder);
		 placeholderImage.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 ProfileFragment profileFragment = new ProfileFragment();
				 switchFragment(profileFragment);
			 }
		 });

		activeTitleView = (TextView)rootView.findViewById(R.id.activeTitle);
		// Gives the active-title label the app's regular font from FontLoader.
		activeTitleView.setTypeface(new FontLoader(getActivity()).getRegularTypeface());
		return rootView;
	}

	/**
	 * Swaps the content through the host activity. It does nothing when the fragment is detached
	 * or the host is not a MainNavigator.
	 */
	private void switchFragment(Fragment fragment) {
		if (getActivity() == null)
			return;
		if (getActivity() instanceof MainNavigator) {
			MainNavigator navigator = (MainNavigator) getActivity();
			navigator.switchContent(fragment);

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so userInfoContainer, activeTitleView and the avatar views are
		// already assigned when populateMenu uses them.
		populateMenu();

	}

	@Override
	public void onStart() {
		super.onStart();
		// The screen name reported here differs from SCREEN_NAME, which serves only as the event
		// category.
		analyticsTracker.trackScreen("PersonalArea");
	}

	/**
	 * Assembles every row from scratch and installs a new adapter. Guests get one personal header
	 * plus the connect row. Signed-in users get a training section, then a personal section that
	 * ends in logout, and their avatar and title are refreshed. Both then get the same about
	 * section. For a user with a plan the order is: training header, update-plan, my plan,
	 * calendar, history, personal header, profile, settings, logout, about header, help, about,
	 * write us, share, rate, terms, version.
	 */
	private void populateMenu() {
		SessionManager sessionManager = new SessionManager(getActivity());
		UserInfo userInfo = sessionManager.getUserInfo();

		List<ListItem> activities = new ArrayList<ListItem>();

		ProfileHeaderItem header = null;
		ProfileItem item = null;
		// A null user means no one is logged in, so the avatar area is hidden.
		if (userInfo == null) {
			userInfoContainer.setVisibility(View.GONE);
			header = new ProfileHeaderItem(
					getString(R.string.elite_turkish_myprofile_personal_cat),
					getActivity());
			// The guest's only personal row; clicking it launches the registration wizard for a
			// result.
			item = new ProfileItem(new MyProfileItem(CONNECT_ID,
					getString(R.string.elite_turkish_myprofile_connect),
					R.drawable.elite_turkish_logout));
			activities.add(header);
			activities.add(item);



		} else {
			userInfoContainer.setVisibility(View.VISIBLE);
			ProfileHeaderItem trainingHeader = new ProfileHeaderItem(
					getString(R.string.elite_turkish_myprofile_trining_cat),
					getActivity());

			ProfileItem myPlanItem = new ProfileItem(new MyProfileItem(
					MY_PLAN_ID,
					getString(R.string.elite_turkish_myprofile_my_plan),
					R.drawable.elite_turkish_21_cal_icon));
			ProfileItem calendarItem = null;
			ProfileItem buildPlanItem = null;
			// Having a plan changes the build row to its update label and creates a calendar row.
			if (userInfo.isHasPlan()) {
				buildPlanItem = new ProfileItem(
						new MyProfileItem(
								BUILD_PLAN_ID,
								getString(R.string.elite_turkish_myprofile_build_plan_update),
								R.drawable.elite_turkish_21_builder_icon));
				calendarItem = new ProfileItem(new MyProfileItem(CALENDAR_ID,
						getString(R.string.elite_turkish_menu_calendar),
						R.drawable.elite_turkish_menu_7_calendar_red));
			} else {
				buildPlanItem = new ProfileItem(new MyProfileItem(BUILD_PLAN_ID,
						getString(R.string.elite_turkish_myprofile_build_plan),
						R.drawable.elite_turkish_21_builder_icon));

			}

			ProfileItem trainingHistoryItem = new ProfileItem(
					new MyProfileItem(HISTORY_ID,
							getString(R.string.elite_turkish_myprofile_history),
							R.drawable.elite_turkish_history_icon));

			ProfileHeaderItem personalHeader = new ProfileHeaderItem(
					getString(R.string.elite_turkish_myprofile_personal_cat),
					getActivity());
			ProfileItem userProfile = new ProfileItem(
					new MyProfileItem(PROFILE_ID,
							getString(R.string.elite_turkish_myprofile_my_profile),
							R.drawable.elite_turkish_profile_icon));
			ProfileItem settingsItem = new ProfileItem(new MyProfileItem(
					SETTINGS_ID,
					getString(R.string.elite_turkish_myprofile_settings),
					R.drawable.elite_turkish_settings_icon));
			ProfileItem logoutItem = new ProfileItem(new MyProfileItem(
					LOGOUT_ID,
					getString(R.string.elite_turkish_myprofile_diconnect),
					R.drawable.elite_turkish_logout));


			// The build row always follows the training header. The plan, calendar and history
			// rows are added only when the user has a plan.
			activities.add(trainingHeader);
			activities.add(buildPlanItem);
			if (userInfo.isHasPlan()) {
				activities.add(myPlanItem);
				if(calendarItem != null){
					activities.add(calendarItem);
				}
				activities.add(trainingHistoryItem);
			}
			activities.add(personalHeader);
			activities.add(userProfile);
			activities.add(settingsItem);
			activities.add(logoutItem);

			// updateAvatar reads the session again to choose between the loaded image and the
			// placeholder.
			updateAvatar(sessionManager);
			// Shows the user's active title under the avatar.
			activeTitleView.setText(userInfo.getActiveTitle());

		}
		// The about section is appended after the branch, so guests and signed-in users both get
		// it in the same order.
		ProfileHeaderItem aboutHeader = new ProfileHeaderItem(
				getString(R.string.elite_turkish_myprofile_about_cat),
				getActivity());

		ProfileItem helpItem = new ProfileItem(new MyProfileItem(HELP_ID,
				getString(R.string.elite_turkish_myprofile_help),
				R.drawable.elite_turkish_help_icon));
		ProfileItem aboutItem = new ProfileItem(new MyProfileItem(ABOUT_ID,
				getString(R.string.elite_turkish_myprofile_about),
				R.drawable.elite_turkish_info));
		ProfileItem writeUsItem = new ProfileItem(new MyProfileItem(
				WRITE_US_ID, getString(R.string.elite_turkish_myprofile_write_us),R.drawable.elite_turkish_username_email));
		ProfileItem rateItem = new ProfileItem(new MyProfileItem(RATE_APP_ID,
				getString(R.string.elite_turkish_myprofile_rate),
				R.drawable.elite_turkish_rate_app_icon));
		MyProfileItem dataForVersionItem = new MyProfileItem(VERSION_ID,
				getString(R.string.elite_turkish_myprofile_version_number),
				R.drawable.elite_turkish_version_icon);
		// Version text shown beside the row, read from the package manager.
		dataForVersionItem.setAdditonalInfo(getAppVersionName());
		ProfileItem versionNumber = new ProfileItem(dataForVersionItem);
		ProfileItem termes = new ProfileItem(new MyProfileItem(TERMS_ID,
				getString(R.string.elite_turkish_myprofile_takanon),
				R.drawable.elite_turkish_takanon));

		ProfileItem shareItem = new ProfileItem(new MyProfileItem(SHARE_ID,
				getString(R.string.elite_turkish_myprofile_share_title),
				R.drawable.elite_turkish_android_share_icon));

		activities.add(aboutHeader);
		activities.add(helpItem);
		activities.add(aboutItem);
		activities.add(writeUsItem);
		activities.add(shareItem);
		activities.add(rateItem);
		activities.add(termes);
		activities.add(versionNumber);

		adapter = new MultiTypeAdapter(getActivity(), activities);
		// Replaces any previous adapter, which is how a rebuild after the wizard takes effect.
		setListAdapter(adapter);
	}

	/**
	 * Returns the installed package's versionName. A missing package is rethrown as an unchecked
	 * RuntimeException, so callers need no checked handling.
	 */
	private String getAppVersionName(){
		try {
		    PackageManager manager = getActivity().getPackageManager();
		    PackageInfo info = manager.getPackageInfo(
		        getActivity().getPackageName(), 0);
		    return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    throw new RuntimeException("Could not get package name: " + e); 
		}
	}
	
	/**
	 * When a user and an image URL exist, AQuery loads the URL into the rounded avatar and the
	 * placeholder is hidden. With a user but no URL, the placeholder shows instead. With no user,
	 * neither view is touched.
	 */
	private void updateAvatar(SessionManager sessionManager) {
		UserInfo userInfo = sessionManager.getUserInfo();
		if (userInfo != null) {
			if (userInfo.getImageUrl() != null) {
				AQuery imageLoader = new AQuery(getActivity());
				imageLoader.id(userImage).image(
						sessionManager.getUserInfo().getImageUrl().toString());
				placeholderImage.setVisibility(View.INVISIBLE);
				userImage.setVisibility(View.VISIBLE);
			} else {
				placeholderImage.setVisibility(View.VISIBLE);
				userImage.setVisibility(View.INVISIBLE);
			}
		}
	}


	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		// Only ProfileItem rows react, so header rows do nothing when clicked.
		if(l.getAdapter().getItem(position) instanceof ProfileItem){
			// Each id either picks a fragment to show, starts an activity at once, or logs out.
			// The analytics event is sent for every item row, and the chosen fragment, if any, is
			// switched to last.
			int profileItemId = ((ProfileItem)l.getAdapter().getItem(position)).getProfileItem().getId();
			Fragment fr = null;
			String event = "";
			if(profileItemId == MY_PLAN_ID){
				event = "EVENT_TRAINING_PROGRAM";
				fr = new TrainingProgramFragment();
			}else if(profileItemId == BUILD_PLAN_ID) {
				event = "EVENT_WIZARD";
				fr = new WizardFragment();
			}else if (profileItemId == CALENDAR_ID){
				event = "EVENT_CALENDAR";
				fr = new MyTrainerFragment();
			}else if(profileItemId == HISTORY_ID){
				event = "EVENT_TRAINING_HISTORY";
				fr = new TrainingStatsFragment();
			}else if(profileItemId == PROFILE_ID){
				event = "EVENT_PROFILE";
				fr = new ProfileFragment();
			}else if(profileItemId == SETTINGS_ID){
				event = "EVENT_SETTINGS";
				fr = new SettingsFragment();
			}else if(profileItemId == HELP_ID){
				event = "EVENT_GO_TO_HELP";
				Intent helpIntent = new Intent(getActivity(),
						HelpScreenActivity.class);
				helpIntent.putExtra("back_enabled", true);
				startActivity(helpIntent);
			}else if(profileItemId == ABOUT_ID){
				fr = new AboutFragment();
			}else if(profileItemId == RATE_APP_ID){
				event = "EVENT_RATE_APP";
				Intent rate = new Intent(Intent.ACTION_VIEW);
				// Opens the store page whose address comes from the app_market_url string
				// resource.
				rate.setData(Uri.parse(getString(R.string.app_market_url)));
				startActivity(rate);
			}else if(profileItemId == VERSION_ID){
				
			}else if(profileItemId == CONNECT_ID){
				// Started for a result so an OK finish can rebuild the menu from guest rows to
				// signed-in rows.
				startActivityForResult(
						WizardActivity.newInstance(getActivity(),WizardActivity.class,WizardActivity.REGISTRAION_FOR_ON_DEMAND_TRAINING),
						WIZARD_REQUEST_CODE);
			}else if(profileItemId == LOGOUT_ID){
				event = "EVENT_LOGOUT";
				logout();
			}else if(profileItemId == TERMS_ID){
				event = "EVENT_TERMS_OF_USE";
				fr = new TermsFragment();
			}else if(profileItemId == SHARE_ID){
				event = "EVENT_SHARE_APP";
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Offers the share text to any app that accepts plain text.
				sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.elite_turkish_myprofile_share_text));
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}else if(profileItemId == WRITE_US_ID){
				event = "EVENT_MAIL_HELP";
				final String mail = getString(R.string.elite_turkish_support_us_email);
				
				// The subject is the support title with the app version appended directly, with no
				// separator.
				final String title = getString(R.string.elite_turkish_support_us_title) + getAppVersionName();
				Intent intent1 = new Intent(Intent.ACTION_VIEW);

				// Opens a mail app through a mailto URI that carries the subject and recipient as
				// query parameters.
				intent1.setData(Uri.parse("mailto:?subject="+title+"&to="+mail));
				startActivity(intent1);
			}
			
			analyticsTracker.trackEvent(SCREEN_NAME, event);
			if (fr != null) {
				switchFragment(fr);
			}
		}
	}

	/**
	 * Sends the server logout with this device's GCM registration id, then clears the local
	 * session and closes the activity.
	 */
	private void logout() {
		final SessionManager sessionManager = new SessionManager(getActivity());
		final GcmRegistrar gcmRegistrar = new GcmRegistrar(this.getActivity());
		final String gcmToken = gcmRegistrar.getRegistrationId();

		apiClient.logout(gcmToken, new ApiResponseHandler(getActivity(), false,
				true) {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String strResponse = new String(responseBody);
				try {
					JSONObject jsonDomains = new JSONObject(strResponse);
					int errorCode = jsonDomains.getInt("errorCode");

				} catch (JSONException ex) {
				} catch (Exception e) {
				}
			}
		});
		// Called straight after the request is issued, not inside onSuccess, so the local session
		// is cleared whatever the server replies.
		sessionManager.logout();
		// Closes the hosting activity once the session is cleared.
		getActivity().finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and only an OK result from the wizard rebuilds
		// the menu.
		if(resultCode != Activity.RESULT_OK)
			return;
		if(requestCode == WIZARD_REQUEST_CODE){
			populateMenu();
		}
	}

	@Override
	public void execute() {
		super.execute();
		// This hook refreshes only the avatar from the session; the menu rows stay as they are.
		updateAvatar(new SessionManager(getActivity()));
	}
}
