/*
 * Handles the reply to a device registration. It runs the base handler's error toast and then
 * parses the body a second time, reading errorCode without acting on its value. Every exception
 * from this second parse is caught and ignored.
 */
package co.il.torritix.turkishsport.api;

import android.content.Context;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegistrationResponseHandler extends ApiResponseHandler{
	final GcmRegistrar registrar;
	RegistrationResponseHandler(GcmRegistrar registrar, Context context, boolean showProgress, boolean silent){
		super(context, showProgress, silent);
		this.registrar = registrar;

	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		String str = new String(responseBody);
		
		try {
			
			JSONObject jsonResponse = new JSONObject(str);
			jsonResponse.getInt("errorCode");

		} catch (JSONException e) {
			
		}catch(Exception e){
			
		}
		
	}

}
