/*
 * Handles the training-stats API response for TrainingStatsFragment. When errorCode is 0, Gson
 * maps the body object to TrainingStats, which is stored in the fragment and drawn by updateStats.
 * On a parse error or a failed request the fragment's loading bar is hidden, and a non-zero
 * errorCode makes no change to the fragment.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.view.View;

import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.TrainingStats;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class StatsResponseHandler extends ApiResponseHandler{

	final TrainingStatsFragment fragment;
	StatsResponseHandler(TrainingStatsFragment fragment, Context context, boolean handleProgress){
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
			
			JSONObject body;
			
			if(jsonObj.getInt("errorCode") == 0){
								
				com.google.gson.Gson gson = new com.google.gson.Gson();
				
				body = jsonObj.getJSONObject("body");			
				
				// updateStats reads this field, so it has to be assigned before the call.
				fragment.trainingStats = gson.fromJson(body.toString(), TrainingStats.class);
				
				fragment.updateStats();
			}			
		} catch (JSONException e) {
			e.printStackTrace();
			fragment.loadingBar.setVisibility(View.GONE);
		}		
		catch (Exception e) {
			e.printStackTrace();
			fragment.loadingBar.setVisibility(View.GONE);
		}		
	}	
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
		super.onFailure(statusCode, headers, errorResponse, e);	
		// Hides the loading bar after the base class has handled the failure.
		fragment.loadingBar.setVisibility(View.GONE);
	}	
}
