/*
 * Shows a styled splash text, then after a fixed delay fetches server settings and decides where
 * the app goes next. A posted SettingsRequestStarter calls getConfig. When the request finishes,
 * SettingsResponseHandler calls checkConfig, and when the response parses it first stores the
 * settings in serverConfigurationManager. checkConfig either shows an upgrade dialog or calls
 * runOnComplete; the dialog's listeners open the store, finish, or continue. runOnComplete sends a
 * logged-out user to the help screen on first run and to the main screen otherwise. For a
 * logged-in user it fetches user info first, and UserInfoResponseHandler then opens the main
 * screen with selected launch extras forwarded.
 */
package co.il.torritix.turkishsport.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;
import android.content.DialogInterface;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.WebLinkHelper;
import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.ServerConfigurations;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.ServerConfiguration;
import co.il.torritix.turkishsport.entities.UserInfo;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.appsee.Appsee;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen
		extends SherlockFragmentActivity
{
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 3000;

	/**
	 * The handler and runnable are kept as fields so onDestroy can cancel the delayed settings
	 * request.
	 */
	private Handler splashHandler;
	private Runnable splashRunnable;

	protected ApiClient2 turkishRestClientUsage;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Appsee.start(getString(R.string.app_appsee_token));
		setContentView(R.layout.elite_turkish_splash);
		final FontLoader fontLoader = new FontLoader(this);

		final TextView splashText = (TextView) findViewById(R.id.splashText); // get the reference of TextView's
		final String splashString = splashText.getText().toString();
		final SpannableString styledString = new SpannableString(splashString);
		// Italicises the app name inside the splash text. If the name starts at index 8 and is 5
		// characters long, the span runs from 8 to 13, with the end exclusive.
		final int startBoldIndex = splashString.indexOf(getString(R.string.app_name));
		final int endBoldIndex = startBoldIndex + getString(R.string.app_name).length();
		styledString.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), startBoldIndex, endBoldIndex, 0);
		splashText.setText(styledString);
		splashText.setTypeface(fontLoader.getBoldTypeface());

		turkishRestClientUsage = new ApiClient2(this);
		// Any incoming view intent goes to WebLinkHelper before the delayed work is scheduled.
		WebLinkHelper.handleViewIntent(this, getIntent());

		splashHandler = new Handler();
		splashRunnable = new SettingsRequestStarter(this);
		// Settings are requested only after SPLASH_TIME_OUT (3000 ms), so the splash shows for at
		// least that long.
		splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// A new tracker is created on each call because this class extends
		// SherlockFragmentActivity rather than BaseActivity.
		new AnalyticsTracker(this).trackScreen("Splash");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Logs 'install' and 'app activate' App Events.
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		if (splashHandler != null)
		{
			// Cancelling here stops getConfig from firing after the user has left during the
			// delay.
			splashHandler.removeCallbacks(splashRunnable);
		}
		super.onDestroy();
	}

	/**
	 * Stays null until a settings response parses, and checkConfig treats null as meaning no
	 * upgrade check.
	 */
	ServerConfigurations serverConfigurationManager;

	final void getConfig()
	{
		// This request runs with the progress indicator off.
		turkishRestClientUsage.getSettings(new SettingsResponseHandler(this, this, false));
	}

	/**
	 * Set to true once the settings request finishes, whether it succeeded or failed.
	 */
	boolean configLoadedOrFailed;

	/**
	 * Chooses between the upgrade dialog and normal start. Every path that shows no dialog calls
	 * runOnComplete, except an exception while the must-upgrade flag is true.
	 */
	final void checkConfig()
	{
		try
		{
			if (serverConfigurationManager != null)
			{
				if (serverConfigurationManager.isUpgradeRequired())
				{
					// A null flag means the settings had no must-upgrade value, and the app
					// continues without a dialog.
					final Boolean forceUpdate = serverConfigurationManager.getBooleanValue(ServerConfigurations.mustUpgradeKey);
					if (forceUpdate != null)
					{
						final String positiveText = getString(R.string.confirm_text);
						String negativeText = getString(R.string.declined_text);
						String message;
						if (forceUpdate)
						{
							message = serverConfigurationManager.getStringValue(ServerConfigurations.mustUpgradeTextKey);
							// A forced upgrade passes no decline text, and its decline listener
							// finishes the screen instead of continuing.
							negativeText = null;
						}
						else { message = serverConfigurationManager.getStringValue(ServerConfigurations.upgradeTextKey); }
						// Positive opens the store; negative finishes on a forced upgrade, otherwise continues
						final ChoiceDialog choiceDialog =
								new ChoiceDialog("",
										message,
										positiveText, negativeText,
										new UpgradeClickListener(this),
										new UpgradeDeclineClickListener(this, forceUpdate));
						// The dialog is not cancelable, so it can only be left through its
						// buttons.
						choiceDialog.setCancelable(false);
						choiceDialog.show(getSupportFragmentManager(), "Upgrade");
					}
					else
					{
						runOnComplete();
					}
				}
				else
				{
					runOnComplete();
				}
			}
			else
			{
				runOnComplete();
			}
		}
		catch (Exception e)
		{
			// A forced upgrade never falls through to the app.
			if (serverConfigurationManager == null
					|| !Boolean.TRUE.equals(serverConfigurationManager.getBooleanValue(ServerConfigurations.mustUpgradeKey)))
			{
				runOnComplete();
			}
		}
	}

	final void openPlayStoreAndFinish()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		// The store address comes from a string resource, and this screen finishes after starting
		// it.
		browserIntent.setData(Uri.parse(getString(R.string.app_market_url)));
		startActivity(browserIntent);
		finish();
	}

	/**
	 * A logged-in user waits for a user-info request. Anyone else gets a destination chosen by the
	 * "firsttime_app" flag in the "global" preferences.
	 */
	final void runOnComplete()
	{
		final SessionManager sessionManager = new SessionManager(SplashScreen.this);
		if (sessionManager.isLoggedIn())
		{
			loadUserInfo();
		}
		else
		{
			final PreferenceStore mStore = new PreferenceStore(getSharedPreferences("global", Context.MODE_PRIVATE));
			// The flag defaults to true, so the first launch clears it and opens the help screen.
			// Every later logged-out launch goes straight to the main screen.
			if (mStore.getBoolean("firsttime_app", true))
			{
				mStore.putBoolean("firsttime_app", false);
				Intent helpScreenIntent = new Intent(this, HelpScreenActivity.class);
				startActivity(helpScreenIntent);
			}
			else
			{
				Intent myIntent = new Intent(this, TrainerMainScreenActivity.class);
				startActivity(myIntent);
			}
			// finish covers both branches, so the splash does not stay in the back stack.
			finish();
		}
	}

	private void loadUserInfo()
	{
		turkishRestClientUsage.getUserInfo(new UserInfoResponseHandler(this, this, false));
	}

	/**
	 * Copies "type", "gid" and "subType" from the launch intent only when they are non-empty. For
	 * example, type "x" with gid "" forwards only type, and a missing subType becomes "" and is
	 * skipped.
	 */
	final void goToNextActivity()
	{
		final Intent itent = new Intent(SplashScreen.this, TrainerMainScreenActivity.class);

		final Bundle extras = getIntent().getExtras();
		final String type;
		final String gid;
		final String subType;
		if (extras != null)
		{
			type = extras.getString("type");
			gid = extras.getString("gid");
			final String tmp = extras.getString("subType");

			subType = tmp != null ? tmp : "";

			if (type != null && type.length() > 0)
			{
				itent.putExtra("type", type);
			}

			if (gid != null && gid.length() > 0)
			{
				itent.putExtra("gid", gid);
			}

			if (subType != null && subType.length() > 0)
			{
				itent.putExtra("subType", subType);
			}
		}

		startActivity(itent);
		finish();

	}


	static class SettingsRequestStarter implements Runnable
	{
		final SplashScreen screen;

		SettingsRequestStarter(final SplashScreen screen)
		{
			this.screen = screen;
		}

		@Override
		public void run()
		{
			this.screen.getConfig();
		}
	}

	/**
	 * Calls checkConfig from onFinish, so a failed request still moves on, with
	 * serverConfigurationManager left as it was.
	 */
	static class SettingsResponseHandler extends ApiResponseHandler
	{
		final SplashScreen screen;

		SettingsResponseHandler(final SplashScreen screen, final Context context, final boolean showProgress)
		{
			super(context, showProgress);
			this.screen = screen;
		}

		@Override
		public void onFinish()
		{
			super.onFinish();
			this.screen.configLoadedOrFailed = true;
			this.screen.checkConfig();
		}

		@Override
		public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
		{
			final String stringJson = new String(responseBody);
			try
			{
				final JSONObject rootObject = new JSONObject(stringJson);
				final Gson gson = new Gson();
				// Turns the response's "body" array into a list of ServerConfiguration through the
				// captured generic type. A parse error skips the assignment below.
				final ArrayList serverConfigurations = gson.fromJson(rootObject.getJSONArray("body").toString(), new ServerConfigurationListType(this).getType());
				this.screen.serverConfigurationManager = new ServerConfigurations(this.screen, serverConfigurations);
			}
			catch (JSONException e)
			{
			}
			catch (Exception e)
			{
			}
		}
	}

	// Captures the generic list type for Gson deserialization
	static class ServerConfigurationListType extends TypeToken<List<ServerConfiguration>>
	{
		final SettingsResponseHandler outer;

		ServerConfigurationListType(final SettingsResponseHandler outer)
		{
			super();
			this.outer = outer;
		}
	}

	/**
	 * Handles the dialog's positive button by opening the store and finishing.
	 */
	static class UpgradeClickListener implements DialogInterface.OnClickListener
	{
		final SplashScreen screen;

		UpgradeClickListener(final SplashScreen screen)
		{
			this.screen = screen;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which)
		{
			this.screen.openPlayStoreAndFinish();
		}
	}

	static class UpgradeDeclineClickListener implements DialogInterface.OnClickListener
	{
		final SplashScreen screen;
		final Boolean finishOnClose;

		UpgradeDeclineClickListener(final SplashScreen screen, final Boolean finishOnClose)
		{
			this.screen = screen;
			this.finishOnClose = finishOnClose;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which)
		{
			// Holds forceUpdate: true finishes the screen, and false carries on with normal start.
			if (finishOnClose)
			{
				this.screen.finish();
			}
			else
			{
				this.screen.runOnComplete();
			}
		}
	}

	/**
	 * onFinish opens the main screen whether or not user info was saved.
	 */
	static class UserInfoResponseHandler extends ApiResponseHandler
	{
		final SplashScreen screen;

		UserInfoResponseHandler(final SplashScreen screen, final Context context, final boolean showProgress)
		{
			super(context, showProgress);
			this.screen = screen;
		}

		@Override
		public void onFinish()
		{
			super.onFinish();
			this.screen.goToNextActivity();
		}

		@Override
		public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
		{
			super.onSuccess(statusCode, headers, responseBody);
			final String stringJson = new String(responseBody);
			try
			{
				final JSONObject rootObject = new JSONObject(stringJson);
				// Only errorCode 0 stores the "body" object as UserInfo through SessionManager.
				// Other codes and parse errors leave the saved user info as it was.
				if (rootObject.getInt("errorCode") == 0)
				{
					final Gson gson = new Gson();
					final UserInfo userInfo = gson.fromJson(rootObject.getJSONObject("body").toString(), UserInfo.class);
					final SessionManager mSessionManager = new SessionManager(this.screen);
					mSessionManager.saveUserInfo(userInfo);
				}
			}
			catch (JSONException e)
			{
			}
			catch (Exception e)
			{
			}
		}
	}
}
