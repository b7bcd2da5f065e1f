/*
 * Unregisters the device on a background thread. It creates the messaging instance if the
 * registrar has none, then unregisters and clears the stored ID. An IOException skips both the
 * clearing and the reset of regId, so the saved registration stays in place.
 */
package co.il.torritix.turkishsport.api;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class UnregisterTask extends AsyncTask<Object, Object, Object> {
	final GcmRegistrar registrar;
	UnregisterTask(GcmRegistrar registrar){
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
            registrar.gcm.unregister();
            registrar.regId = null;
            msg = "Device unregistered";
            // This runs only after unregister returns, so the stored ID is blanked only when the
            // server call succeeded.
            registrar.clearRegistrationId();
            
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Object msg) {

    }
}
