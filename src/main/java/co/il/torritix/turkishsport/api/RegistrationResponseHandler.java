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
	/**
	 * super shows any server error toast unless silent. Every exception from parsing the body
	 * again here is swallowed.
	 */
	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		super.onSuccess(arg0, arg1, arg2);
		String str = new String(arg2);
		
		try {
			
			JSONObject jsonResponse = new JSONObject(str);
			jsonResponse.getInt("errorCode");

		} catch (JSONException e) {
			
		}catch(Exception e){
			
		}
		
	}

}
