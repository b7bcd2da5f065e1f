/*
 * Handles the training-history API response for TrainingStatsFragment. When errorCode is 0, Gson
 * parses the body array into HistoryItem objects, they are stored in the fragment's historyItems,
 * and setupHistoryList is called to show them. For a non-zero errorCode nothing is shown, and
 * exceptions are caught with no further action.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;

import co.il.torritix.turkishsport.api.ApiResponseHandler;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryResponseHandler extends ApiResponseHandler{

	final TrainingStatsFragment fragment;
	HistoryResponseHandler(TrainingStatsFragment fragment, Context context, boolean handleProgress){
		super(context, handleProgress);
		this.fragment = fragment;
		
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		
		String jSon = new String(responseBody);
		
		JSONObject jsonObj;
		
		try {
			jsonObj = new JSONObject(jSon);
			
			JSONArray body;
			
			if(jsonObj.getInt("errorCode") == 0){
				
				com.google.gson.Gson gson = new com.google.gson.Gson();
				
				body = jsonObj.getJSONArray("body");
								
				Type type = new HistoryListTypeToken(this).getType();
										
				// Gson needs the token's generic type to build HistoryItem elements rather than
				// untyped maps.
				fragment.historyItems = gson.fromJson(body.toString(), type);
				
				fragment.setupHistoryList();
			}			
		} catch (JSONException e) {
		}		
		catch (Exception e) {
		}		
	}	
	
}
