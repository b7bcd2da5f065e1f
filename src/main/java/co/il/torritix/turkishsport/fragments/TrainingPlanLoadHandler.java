/*
 * Handles the first plan load, which loadPlan in TrainingPlanFragment starts. errorCode 30001
 * shows the plan-over dialog with the server's errorMessage, and 0 parses the body into the
 * fragment's trainingInfo and draws the list. Any other code goes to ApiResponseHandler.onSuccess.
 * JSON and parsing failures, and exceptions thrown while drawing, are routed to onFailure, which
 * also hides the progress bar.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.view.View;

import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.TrainingInfo;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TrainingPlanLoadHandler extends ApiResponseHandler {

	final TrainingPlanFragment fragment;

	TrainingPlanLoadHandler(TrainingPlanFragment fragment, Context context, boolean showDialog) {
		super(context, showDialog);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Unlike TrainingPlanHandler, this handler does not call the base onSuccess first, so the
		// base never runs for codes 0 and 30001.
		String str = new String(responseBody);
		try {
			JSONObject json = new JSONObject(str);
			int error = json.getInt("errorCode");
			if (error == 30001) {
				String message = json.getString("errorMessage");
				fragment.showPlanOverDialog(message);
			} else if (error == 0) {
				Gson gson = new Gson();
				fragment.trainingInfo = gson.fromJson(json.getJSONObject("body").toString(), TrainingInfo.class);
				fragment.showPlan();
			} else {
				super.onSuccess(statusCode, headers, responseBody);
			}
		} catch (JSONException e) {
			onFailure(statusCode, headers, responseBody, e);
		} catch (Exception e) {
			onFailure(statusCode, headers, responseBody, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// Only the inner progress bar is hidden; the list stays unshown.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
