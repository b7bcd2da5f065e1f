package co.il.torritix.turkishsport.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.WebLinkHelper;
import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.ServerConfigurations;
import co.il.torritix.turkishsport.session.SessionManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.appsee.Appsee;
import com.facebook.appevents.AppEventsLogger;

/**
 * Entry screen. After a fixed delay it loads server settings and may show an upgrade dialog. It
 * then opens help or the main screen, or first fetches user info if the user is logged in.
 */
public class SplashScreen
		extends SherlockFragmentActivity
{
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 3000;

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
		// The splash text must contain app_name. Otherwise indexOf returns -1 and setSpan rejects
		// the negative start.
		final int startBoldIndex = splashString.indexOf(getString(R.string.app_name));
		final int endBoldIndex = startBoldIndex + getString(R.string.app_name).length();
		styledString.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), startBoldIndex, endBoldIndex, 0);
		splashText.setText(styledString);
		splashText.setTypeface(fontLoader.getBoldTypeface());

		turkishRestClientUsage = new ApiClient2(this);
		WebLinkHelper.handleViewIntent(this, getIntent());

		// Settings load only after the 3000 ms delay, so the splash stays visible at least that
		// long.
		splashHandler = new Handler();
		splashRunnable = new SplashScreen$1(this);
		splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);
	}

	@Override
	public void onStart()
	{
		super.onStart();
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
			splashHandler.removeCallbacks(splashRunnable);
		}
		super.onDestroy();
	}

	ServerConfigurations serverConfigurationManager;

	final void getConfig()
	{
		turkishRestClientUsage.getSettings(new SplashScreen$2(this, this, false));
	}

	/**
	 * Set by the settings handler's onFinish, whether the request succeeded or failed.
	 */
	boolean configLoadedOrFailed;

	/**
	 * A null manager, from a failed request or an unparsable body, goes straight to runOnComplete.
	 */
	final void checkConfig()
	{
		try
		{
			if (serverConfigurationManager != null)
			{
				if (serverConfigurationManager.isUpgradeRequired())
				{
					final Boolean forceUpdate = serverConfigurationManager.getBooleanValue(ServerConfigurations.mustUpgradeKey);
					if (forceUpdate != null)
					{
						final String positiveText = getString(R.string.confirm_text);
						String negativeText = getString(R.string.declined_text);
						String message;
						// On a forced upgrade the negative text is null. The negative handler then
						// finishes instead of continuing.
						if (forceUpdate)
						{
							message = serverConfigurationManager.getStringValue(ServerConfigurations.mustUpgradeTextKey);
							negativeText = null;
						}
						else { message = serverConfigurationManager.getStringValue(ServerConfigurations.upgradeTextKey); }
						// Positive opens the store; negative finishes on a forced upgrade, otherwise continues
						final ChoiceDialog choiceDialog =
								new ChoiceDialog("",
										message,
										positiveText, negativeText,
										new SplashScreen$3(this),
										new SplashScreen$4(this, forceUpdate));
						// Not cancelable, so Back or an outside tap cannot skip the upgrade
						// choice.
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

	/**
	 * Finishes after opening the store so the user never returns to a splash that will not move
	 * on.
	 */
	final void openPlayStoreAndFinish()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(getString(R.string.app_market_url)));
		startActivity(browserIntent);
		finish();
	}

	/**
	 * Logged-in users wait for user info, and goToNextActivity follows in that handler's onFinish.
	 * Other users get help on first launch, otherwise the main screen.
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
			// The first-launch flag defaults to true and is cleared before help opens, so help
			// shows only once.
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
			finish();
		}
	}

	private void loadUserInfo()
	{
		turkishRestClientUsage.getUserInfo(new SplashScreen$5(this, this, false));
	}

	/**
	 * Forwards the launch extras "type", "gid" and "subType" to the main screen. Null or empty
	 * values are dropped.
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

}
