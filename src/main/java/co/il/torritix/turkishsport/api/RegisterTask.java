package co.il.torritix.turkishsport.api;

import android.os.AsyncTask;

import co.il.torritix.turkishsport.R;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class RegisterTask extends AsyncTask<Object, Object, Object> {
	final GcmRegistrar registrar;
	private boolean registered;
	RegisterTask(GcmRegistrar registrar){
		super();
		this.registrar = registrar;
	}
    @Override
    protected Object doInBackground(Object... params) {
        String msg = "";
        try {
            if (registrar.gcm == null) {
                registrar.gcm = GoogleCloudMessaging.getInstance(registrar.context);
            }
            // register blocks on network I/O, which is why it runs in doInBackground.
            registrar.regId = registrar.gcm.register(registrar.context.getString(R.string.gcm_app_id));
            registered = true;
            msg = "Device registered, registration ID=" + registrar.regId;
            
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Object msg) {
    	// This also runs after an IOException, when regId can still be the empty string set by
    	// getRegistrationId, so the ID is only sent when registration completed.
    	if (!registered) {
    		return;
    	}
    	registrar.sendRegistrationIdToBackend();
    }
}
