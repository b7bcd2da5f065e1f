/*
 * Reports app events (install, start, upgrade, register, deposit and custom events) to a remote
 * tracking service as HTTP GET requests. The track methods gather event data and pass it to
 * DeviceInfo.send together with dispatcher, a callback whose onResult forwards a URL and event
 * type to startRequest. startRequest appends conversion time and token, sends the request on a new
 * thread and passes the outcome to onRequestSucceeded or onRequestFailed. State lives in
 * TrackerPrefs: the install-sent flag and stored version code decide what trackAppStart and
 * trackUpgrade send, and failed Install and Update URLs are saved there. sendSavedRequests resends
 * those URLs at the start of every public track method.
 */
package com.cylevik.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class Tracker {

	private static final String logTag = "AppTracker";
	// The tracking service's scheme and host come from the "cylevik.tracker.baseUrl" system
	// property (read once, when this class loads), so tests can point them at loopback or at
	// nothing; without it the default address below is used.
	private static final String trackerBaseUrl = System.getProperty("cylevik.tracker.baseUrl", "https://events.tracker.example");
	/**
	 * Install goes to conversionEventUrl and every other event to appEventUrl; both end in "?" so
	 * query parameters can follow.
	 */
	private static final String appEventUrl = trackerBaseUrl + "/ae/?";
	private static final String conversionEventUrl = trackerBaseUrl + "/cn/?";
	/**
	 * appendConversionTime both adds this name and looks for it, so a URL that already carries it
	 * does not get a second one.
	 */
	private static final String conversionTimeParam = "conversion_time";

    /**
     * Shared across calls and threads; the entry points set it from the context before sending,
     * and resolveAppLabel may replace it with the app's label.
     */
    static String packageName;
	static final String sdkVersion = "2.5.2";

	/**
	 * Passed to every DeviceInfo.send call; its onResult hands the URL and type to startRequest,
	 * so every event that reaches it goes out through the same request path.
	 */
	private static final ReferrerCallback dispatcher = new ReferrerCallback() {

		@Override
		public void onResult(Context context, String url, EventType type)
		{
			startRequest(context, url, type);
		}
	};

	/**
	 * Called on launch. It retries saved requests, then sends AppStart if the install is
	 * confirmed, or arranges the install. If waitForInstallReferrer is set and no token is stored,
	 * it asks TokenFinder for a token and sends install plus a delayed AppStart. Otherwise it
	 * waits 5 seconds and sends install, with the stored token if there is one. The timer
	 * callbacks cast context to Activity to post to the UI thread, so context must be an Activity
	 * on those paths.
	 */
	public static void trackAppStart(final Context context, boolean waitForInstallReferrer) {
        packageName = context.getPackageName();
        // Prefs are refreshed before any read, because the branch taken below depends on the
        // stored install flag and token.
        TrackerPrefs.initPrefs(context);

        try {
            // Runs first so that a failed Install or Update from an earlier launch is resent
            // before anything new.
            sendSavedRequests(context);

            // installSent is set in onRequestSucceeded once an Install request returns HTTP 200;
            // until then each launch takes one of the install branches below instead of sending
            // AppStart.
            if (TrackerPrefs.isInstallSent(context)) {
                int versionCodeSaved = TrackerPrefs.getVersionCode(context);
                if (Tracker.getVersionCode(context) > versionCodeSaved) {
                    sendInstall(context, null);
                }
                sendAppStart(context);
            }

            // look up the install referrer token before sending the install
            else if(waitForInstallReferrer && !TrackerPrefs.hasToken(context)){
                // The callback sends install with the found token; sendInstall stores a non-null
                // token before sending, so appendToken can add it to the URL.
                TokenFinder.findToken(context, new TokenCallback() {
                    @Override
                    public void onToken(String token)
                    {
                        sendInstall(context, token);

                        // send AppStart 2 secs after the install request was started
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Cancelling inside the task ends the Timer's thread after this
                                // single run instead of leaving it alive.
                                timer.cancel();
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendAppStart(context);
                                    }
                                });
                            }
                        }, 2000);
                    }
                });
            }

            // no token registered yet, wait 5 secs for the install intent.
            else if(!TrackerPrefs.hasToken(context)) {

                Log.d(logTag, "waiting 5 secs for install intent...");

                // wait 5 secs, after that, if install still was not sent, send install with no token
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread, because an Install may have
                                // succeeded during the wait, for instance a saved one resent by
                                // sendSavedRequests.
                                if (!TrackerPrefs.isInstallSent(context))
                                    sendInstall(context, null);
                            }
                        });
                    }
                }, 5000);
            }
            else {
                // A token is already stored, so after 5000 ms install goes out with it, again only
                // if no Install has been confirmed meanwhile; this path sends no AppStart in this
                // launch.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TrackerPrefs.isInstallSent(context))
                                    sendInstall(context, TrackerPrefs.getToken(context));
                            }
                        });
                    }
                }, 5000);
            }
        }
        catch (Exception e) {
            // Exceptions thrown while setting up are logged and not rethrown; code that later runs
            // in the timer or TokenFinder callback is outside this try.
            Log.d(logTag, "global exception trackAppStart " + e.toString());
        }
	}

    /**
     * Resends the Install and Update URLs saved by onRequestFailed. This method does not clear
     * them: onRequestSucceeded removes them on HTTP 200, and another failure overwrites them with
     * the same URL, so a request stays queued until it succeeds. A saved URL already carries
     * conversion_time and token, so startRequest does not append them again.
     */
    static void sendSavedRequests(Context context){
        String savedInstallRequest = TrackerPrefs.getInstallRequest(context);

        // Null means nothing was ever saved and empty means nothing to send; in both cases the
        // request is skipped.
        if(savedInstallRequest != null && !savedInstallRequest.equals("")){
            startRequest(context, savedInstallRequest,  EventType.Install);
            Log.d(logTag, "had saved install request");
        }

        String savedUdpateRequest = TrackerPrefs.getUpdateRequest(context);

        if(savedUdpateRequest != null && !savedUdpateRequest.equals("")){
            startRequest(context, savedUdpateRequest,  EventType.Update);
            Log.d(logTag, "had saved udpate request");
        }
    }

	/**
	 * Uses the static packageName, so a caller must set it first, as trackAppStart does.
	 */
	static void sendAppStart(Context context) {
        DeviceInfo.send(context,  packageName, appEventUrl, EventType.Start, null, dispatcher);
	}

	/**
	 * Sends Update when the installed version code is higher than the code stored by the last
	 * successful Install or Update. Example: stored 12 and installed 13 sends Update; stored 13
	 * and installed 13 sends nothing. The stored code is written only on success, so until the
	 * server answers 200 each call reports the same upgrade again.
	 */
	static void trackUpgrade( Context context) {
        try {
            TrackerPrefs.initPrefs(context);

            int oldVersion = TrackerPrefs.getVersionCode(context);
            int newVersion = getVersionCode(context);

            Log.d(logTag, "old app version: " + oldVersion);
            Log.d(logTag, "new app version: " + newVersion);

            // -1 is TrackerPrefs' default when no version code is stored, meaning no Install or
            // Update has succeeded yet, so there is no baseline and nothing is sent.
            if (oldVersion != -1) {
                if (newVersion <= oldVersion) {
                } else {
                    Log.d("UpgradeReceiver", "sending upgrade intent" + context.getPackageName());

                    packageName = context.getPackageName();
                    // If the context gives no package name, the app label is used instead;
                    // resolveAppLabel writes it into packageName.
                    if (packageName == null || packageName.length() == 0) {
                        resolveAppLabel(context);
                    }

                    DeviceInfo.send(context, packageName, appEventUrl, EventType.Update, null, dispatcher);
                }
            }
        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackUpgrade " + e.toString());
        }
	}

	/**
	 * Replaces packageName with the label PackageManager reports for this app, or with "(unknown)"
	 * when the package cannot be found; an empty result leaves packageName unchanged.
	 */
	private static void resolveAppLabel(Context context) {
		PackageManager pm = context.getApplicationContext().getPackageManager();
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			ai = null;
		}

		// resolve application label
		final String applicationName = (String) ((ai != null) ? pm
				.getApplicationLabel(ai) : "(unknown)");

		if (applicationName != null && applicationName.length() > 0) {
			packageName = applicationName;
		}
	}

    /**
     * Sends a Register event with user_id and, when given, ref_data; a null or empty user_id logs
     * an error and sends nothing.
     */
    public static void trackAppRegister(final Context context, boolean waitForInstallReferrer, String user_id, String ref_data){

        try {
            packageName = context.getPackageName();

            sendSavedRequests(context);

            if(user_id != null && user_id.length() != 0){

                RequestParams params = new RequestParams();
                params.setUserId(user_id);

                if(ref_data != null){

                    params.setRefData(ref_data);
                }

                DeviceInfo.send(context, packageName, appEventUrl, EventType.Register, params, dispatcher);
            }
            else{
                Log.d(logTag, "error sending register track, user id is null! ");
            }
        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackAppRegister " + e.toString());
        }
    }

    /**
     * Sends a Deposit event only if each check passes in turn: non-empty user_id, item_id and
     * currency; a currency that RequestParams reports as supported; amount above 0; and units
     * above 0. The first failing check logs its own error and nothing is sent; ref_data is
     * optional. Example: amount 9.99 with units 0 fails at the units check.
     */
    public static void trackAppDeposit(final Context context, boolean waitForInstallReferrer, String user_id,
                                       String item_id, float amount, String currency, int units, String ref_data){

        try{
            packageName = context.getPackageName();
            RequestParams params = new RequestParams();

            sendSavedRequests(context);

            if(user_id != null && user_id.length() != 0){
                params.setUserId(user_id);

                if(item_id != null && item_id.length() != 0){

                    params.setItemId(item_id);


                    if(currency != null && currency.length() != 0){

                        params.setCurrency(currency);

                        if(!params.isCurrencySupported()){
                            Log.d(logTag, "error sending Deposit track, currency is not supported! ");
                        }
                        else{
                            if(amount > 0 && amount > 0.0){
                                params.setAmount(amount);

                                if(units > 0){
                                    params.setUnits(units);

                                    if(ref_data != null){

                                        params.setRefData(ref_data);
                                    }

                                    DeviceInfo.send(context, packageName, appEventUrl, EventType.Deposit, params, dispatcher);
                                }
                                else{
                                    Log.d(logTag, "error sending Deposit track, units must be higher then 0!");
                                }
                            }
                            else{
                                Log.d(logTag, "error sending Deposit track, amount must be higher then 0!");
                            }
                        }
                    }
                    else{
                        Log.d(logTag, "error sending Deposit track, currency is null! ");
                    }
                }
                else{
                    Log.d(logTag, "error sending Deposit track, item id is null! ");
                }
            }
            else{
                Log.d(logTag, "error sending Deposit track, user id is null! ");
            }
        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackAppDeposit " + e.toString());
        }
    }

    /**
     * Sends a Dynamic_Event with event_id stored as the event name; user_id and event_id must be
     * non-empty and ref_data is optional. A failing check logs an error and sends nothing.
     */
    public static void trackAppDynamicEvent(final Context context, boolean waitForInstallReferrer, String user_id,
                                            String event_id, String ref_data){

        try{

            packageName = context.getPackageName();
            RequestParams params = new RequestParams();

            sendSavedRequests(context);

            if(user_id != null && user_id.length() != 0){
                params.setUserId(user_id);

                if(event_id != null && event_id.length() != 0){

                    params.setEventName(event_id);

                    if(ref_data != null){

                        params.setRefData(ref_data);
                    }

                    DeviceInfo.send(context, packageName, appEventUrl, EventType.Dynamic_Event, params, dispatcher);
                }
                else{
                    Log.d(logTag, "error sending Deposit track, eventName is null! ");
                }
            }
            else{
                Log.d(logTag, "error sending Deposit track, user id is null! ");
            }

        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackAppDynamicEvent " + e.toString());
        }
    }

	/**
	 * Does nothing once an Install has been confirmed. Otherwise it stores a non-null token and
	 * stamps the current time as the first-install time, overwriting any earlier stamp, so
	 * conversion time counts from the latest call. It then sends Install to conversionEventUrl.
	 * Both writes come before the send because startRequest reads them back from TrackerPrefs to
	 * append token and conversion_time.
	 */
	static void sendInstall(Context context, String token) {

        Tracker.packageName = context.getPackageName();
        if (TrackerPrefs.isInstallSent(context) == false) {

            if (token != null) {
                TrackerPrefs.setToken(context, token);
            }

            TrackerPrefs.recordFirstInstall(context);

            DeviceInfo.send(context, Tracker.packageName, conversionEventUrl, EventType.Install, null, dispatcher);
        }
	}

	/**
	 * True only when an active network exists and reports itself both available and connected; a
	 * null active network short-circuits to false.
	 */
	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
	}

	/**
	 * Adds "&token=" with the stored token unless the URL already has a token= parameter, so a
	 * resent saved URL does not get a second one. With no stored token the URL is returned
	 * unchanged; any exception, including a null url, gives an empty string.
	 */
	static String appendToken(Context context, String url) {
        try {
            if (!url.contains("token=")) {
                String token = TrackerPrefs.getToken(context);
                if (token != null)
                    url += "&token=" + token;
            }
            return url;
        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackAppDynamicEvent " + e.toString());
            return "";
        }
	}

	/**
	 * Adds the whole seconds since the stored first-install stamp. Example: stamp 1,000,000 ms and
	 * now 1,045,500 ms gives 45,500 / 1000 = 45, so "&conversion_time=45" is appended. A missing
	 * stamp (0, which is also the case after clearFirstInstall) sends 0. A URL that already has
	 * the parameter, such as a saved retry, keeps its original value.
	 */
	static String appendConversionTime(Context context, String url) {
        try {
            if (!url.contains(conversionTimeParam + "=")) {

                long currentTime = System.currentTimeMillis();
                long firstInstallTime = TrackerPrefs.getFirstInstall(context);
                int conversionTime = 0;

                if (firstInstallTime > 0) {
                    conversionTime = (int) ((currentTime - firstInstallTime) / 1000);
                }

                url += "&" + conversionTimeParam + "=" + String.valueOf(conversionTime);
            }
            return url;
        }
        catch (Exception e) {
            Log.d(logTag, "global exception trackAppDynamicEvent " + e.toString());
            return "";
        }
	}

	/// <summary>
	/// Sends the tracking request on a background thread
	/// </summary>
	static synchronized void startRequest(final Context context, final String url, final EventType type) {

		// synchronized only covers creating and starting this thread; the request itself runs on
		// the new thread without the lock, so requests can overlap.
		new Thread(new Runnable() {

			@Override
			public void run() {
                switch (type) {

                    case Install:
                        Log.d(logTag, "install sendRequest");
                        break;

                    case Start:
                        Log.d(logTag, "AppStart sendRequest");
                        break;

                    case Update:
                        Log.d(logTag, "update sendRequest");
                        break;

                    case Register:
                        Log.d(logTag, "Register sendRequest");
                        break;

                    case Deposit:
                        Log.d(logTag, "Deposit sendRequest");
                        break;

                    case Dynamic_Event:
                        Log.d(logTag, "Event sendRequest");
                        break;

                    default:
                        break;
                }

                // url2snd starts as the caller's URL and gains conversion_time (Install only) and
                // token; this extended form is what onRequestFailed saves, so retries carry the
                // same values.
                String url2snd = url;
                HttpClient httpclient = new DefaultHttpClient();
                try {
                    if (type == EventType.Install) {
                        url2snd = appendConversionTime(context, url2snd);
                    }
                    url2snd = appendToken(context, url2snd);

                    // Rebuilding through the multi-argument URI constructor quotes characters that
                    // are illegal in a URI, such as spaces in a query value, which new URL alone
                    // would let through.
                    URL trackUrl = new URL(url2snd);
                    URL url = new URI(trackUrl.getProtocol(), trackUrl.getUserInfo(),
                            trackUrl.getHost(), trackUrl.getPort(), trackUrl.getPath(),
                            trackUrl.getQuery(), trackUrl.getRef()).toURL();

                    // When offline no request is attempted; the URL goes straight to
                    // onRequestFailed, which keeps Install and Update for the next retry.
                    if (isNetworkAvailable(context) == false) {
                        onRequestFailed(context, url2snd, type);
                    } else {
                        HttpGet httpget = new HttpGet(url.toString());
                        httpget.addHeader("Accept-Language", DeviceInfo.getLanguage());

                        HttpResponse response = httpclient.execute(httpget);
                        if (response != null && response.getStatusLine() != null) {
                            int statusCode = response.getStatusLine().getStatusCode();

                            // Only status 200 counts as success; any other status, other 2xx codes
                            // included, or a missing status line is treated as a failure.
                            if (statusCode == HttpStatus.SC_OK) {
                                onRequestSucceeded(context, type);
                            } else {
                                onRequestFailed(context, url2snd, type);
                            }
                        } else {
                            onRequestFailed(context, url2snd, type);
                        }
                    }
                }
                catch (Exception e) {
                    // Exceptions such as a malformed URL or an IO error are logged and handled
                    // as a failure, so Install and Update are saved for retry.
                    if (e.getMessage() != null) {
                        Log.e(logTag, e.getMessage());
                    }
                    onRequestFailed(context, url2snd, type);
                }
                finally {
                    // Each request creates its own client, so its connection manager is shut down
                    // here on success, failure or exception.
                    httpclient.getConnectionManager().shutdown();
                }
            }
        }).start();
	}

	/**
	 * Only Install and Update are stored, each under its own key, for sendSavedRequests to resend;
	 * a newer failure of the same type replaces the older URL. All other event types are logged
	 * and dropped.
	 */
	static void onRequestFailed(Context context, String url, EventType type) {
        switch (type) {

            case Install:
                TrackerPrefs.setInstallRequest(context, url);
                Log.d(logTag, "install requestFailed");
                break;

            case Start:
                Log.d(logTag, "AppStart requestFailed");
                break;

            case Update:
                TrackerPrefs.setUpdateRequest(context, url);
                Log.d(logTag, "update requestFailed");
                break;

            case Register:
                Log.d(logTag, "Register requestFailed");
                break;

            case Deposit:
                Log.d(logTag, "Deposit requestFailed");
                break;

            case Dynamic_Event:
                Log.d(logTag, "Event requestFailed");
                break;
        }

	}

	/**
	 * For Install, the first-install stamp is cleared, the install is marked sent, the current
	 * version code becomes the baseline trackUpgrade compares against, and the saved retry is
	 * removed. For Update, the new version code is stored so the same upgrade is not reported
	 * again, and its saved retry is removed. Other types are only logged.
	 */
	static void onRequestSucceeded(Context context, EventType type) {

        switch (type) {

            case Install:
                TrackerPrefs.clearFirstInstall(context);
                // Once set, sendInstall no longer sends, and trackAppStart sends AppStart on later
                // launches.
                TrackerPrefs.setInstallSent(context);
                TrackerPrefs.setVersionCode(context, getVersionCode(context));
                Log.d(logTag, "install requestSucceeded");
                TrackerPrefs.clearInstallRequest(context);
                break;

            case Start:
                Log.d(logTag, "AppStart requestSucceeded");
                break;

            case Update:
                TrackerPrefs.setVersionCode(context, getVersionCode(context));
                TrackerPrefs.clearUpdateRequest(context);
                Log.d(logTag, "update requestSucceeded");
                break;

            case Register:
                Log.d(logTag, "Register requestSucceeded");
                break;

            case Deposit:
                Log.d(logTag, "Deposit requestSucceeded");
                break;

            case Dynamic_Event:
                Log.d(logTag, "Event requestSucceeded");
                break;
        }
	}

	/**
	 * Returns the installed version code from PackageManager, or 0 if the package cannot be found;
	 * this is compared with the code in TrackerPrefs, whose default is -1.
	 */
	private static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (packageInfo != null && packageInfo.versionCode != -1) {
				versionCode = packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Reads PackageInfo.firstInstallTime by reflection, and only when apiLevel is Gingerbread or
	 * later; if the package info, the field or its value cannot be obtained, it returns -1.
	 */
	private static long getFirstInstallTime(final Context context, int apiLevel) {
		long firstInstallTime = -1;
		if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
			String pkg = context.getPackageName();
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo(pkg, 0);
			} catch (final Exception e) {
				info = null;
			}
			if (info != null) {
				Field f = null;
				try {
					f = info.getClass().getField("firstInstallTime");
				} catch (final Exception e) {
					f = null;
				}
				if (f != null) {
					try {
						firstInstallTime = (Long) f.get(info);
					} catch (final Exception e) {
						firstInstallTime = -1;
					}
				}
			}
		}
		return firstInstallTime;
	}
}
