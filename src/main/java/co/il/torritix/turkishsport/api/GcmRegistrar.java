package co.il.torritix.turkishsport.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import co.il.torritix.turkishsport.utils.PreferenceStore;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Registers the device with GCM and sends the registration ID to the backend. The ID is cached in
 * the "Notifications" preferences together with the app version code.
 */
public class GcmRegistrar {
	Context context;

    /**
     * Tag used on log messages.
     */
    private static final String TAG = "Notifications";
    
    
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private final static int PLAY_SERVICES_REQUEST_CODE = 9000;

    
    GoogleCloudMessaging gcm;
    String regId;

    public GcmRegistrar(Context context){
    	this.context = context;
    }
    
    public void register() {
        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(context);
            regId = getRegistrationId();

            // An empty ID means none is stored or it belongs to another app version, so a fresh
            // registration is needed. A cached ID skips GCM and is only re-sent to the backend.
            if (regId.isEmpty()) {
                registerInBackground();
            }else{
            	sendRegistrationIdToBackend();
            }
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
    }
	
    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
            	// The resolution dialog needs an Activity. With any other Context the check fails
            	// without telling the user.
            	if(context instanceof Activity){
            		GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity)context,
                        PLAY_SERVICES_REQUEST_CODE).show();
            	}

            }else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }
	
    public String getRegistrationId() {
    	
    	PreferenceStore pstore = new PreferenceStore(this.getGcmPreferences(context));
        // This literal is the same key as PROPERTY_REG_ID.
        String registrationId = pstore.getString("registration_id", "");
        
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        
        // A registration ID stored by another app version is discarded.
        int registeredVersion = pstore.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion();
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        
        return registrationId;
    }
    
    /**
     * @return the "Notifications" {@code SharedPreferences}.
     */
    private SharedPreferences getGcmPreferences(Context context) {
        return context.getSharedPreferences("Notifications",Context.MODE_PRIVATE);
    }
    
    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private int getAppVersion() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is treated as unrecoverable.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    
    public void unregister(){
    	new UnregisterTask(this).execute(null, null, null);
    }

    /**
     * Registers the application with GCM servers asynchronously.
     */
    private void registerInBackground() {
        // GoogleCloudMessaging.register blocks on network I/O, so it has to run off the main
        // thread.
        new RegisterTask(this).execute(null, null, null);
    }
	
    /**
     * Sends the registration ID to the backend and stores it locally.
     */
    final void sendRegistrationIdToBackend() {

        new ApiClient2(context).registerDevice(regId, new RegistrationResponseHandler(this, context, false, false));
        // The ID is stored right after the backend call, without waiting for the handler's result.
        storeRegistrationId();
    }
    
    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     */
    private void storeRegistrationId() {
    	PreferenceStore pstore = new PreferenceStore(this.getGcmPreferences(context));
        int appVersion = getAppVersion();
        Log.i(TAG, "Saving regId on app version " + appVersion);
        pstore.putInt(PROPERTY_APP_VERSION, appVersion);
        
        // Storing the version code with the ID ties the cache to this build. After an upgrade,
        // register() registers again.
        pstore.putString(PROPERTY_REG_ID, this.regId);
    }
    
    /**
     * Stores an empty ID under the current version, so the next register() starts a fresh
     * registration.
     */
    final void clearRegistrationId() {
    	PreferenceStore pstore = new PreferenceStore(this.getGcmPreferences(context));
        int appVersion = getAppVersion();
        Log.i(TAG, "Saving regId on app version " + appVersion);
        pstore.putInt(PROPERTY_APP_VERSION, appVersion);
        
        pstore.putString(PROPERTY_REG_ID, "");
    }

}
