/*
 * Handles the login API response for LoginFragment by branching on the JSON errorCode. A code of 0
 * passes the whole object to handleLoginResponse, 20002 shows the register-or-retry dialog through
 * loginWithFacebookToken, and any other code is handed to the base class's onSuccess.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;

import co.il.torritix.turkishsport.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends ApiResponseHandler{

	final LoginFragment fragment;
	LoginResponseHandler(LoginFragment fragment, Context context){
		 super(context);
		 this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		
		String jSon = new String(responseBody);
		
		JSONObject jsonObj;
		
		try {
			// An unparseable body or a missing errorCode throws JSONException, which is caught
			// with no further handling.
			jsonObj = new JSONObject(jSon);
			
			if(jsonObj.getInt("errorCode") == 0){						
									
				fragment.handleLoginResponse(jsonObj, null);
				
			}
			else if(jsonObj.getInt("errorCode") == 20002){
				
				fragment.loginWithFacebookToken();
			}
			else{				
				super.onSuccess(statusCode, headers, responseBody);
			}
				
		}
		catch (JSONException e) {
		}
		catch (Exception e) {
		}		
	}	
}
