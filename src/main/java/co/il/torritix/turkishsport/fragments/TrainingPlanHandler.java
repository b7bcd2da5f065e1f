/*
 * Handles the reply to reloadPlan. The base onSuccess runs for every reply. Then errorCode 0 is
 * parsed with Gson into the fragment's trainingInfo and drawn through showPlan, while other codes,
 * including 30001, do nothing more here. Failures run the base onFailure and then hide the
 * progress bar.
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

class TrainingPlanHandler extends ApiResponseHandler {

	final TrainingPlanFragment fragment;

	TrainingPlanHandler(TrainingPlanFragment fragment, Context context, boolean showDialog) {
		super(context, showDialog);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		String str = new String(responseBody);
		try {
			JSONObject json = new JSONObject(str);
			int error = json.getInt("errorCode");
			if (error == 0) {
				Gson gson = new Gson();
				// Parse errors below are passed on to onFailure.
				fragment.trainingInfo = gson.fromJson(json.getJSONObject("body").toString(), TrainingInfo.class);
				fragment.showPlan();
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
		// progressBar is assigned in onCreateView, so this relies on the view having been created.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
