/*
 * Handles the reply to startTrainingSession, which TrainingPlanFragment.startPlan sends, and hands
 * the fragment's current trainingInfo to ExerciseActiveFragment together with the returned values.
 * The new screen replaces the plan without a back-stack entry. Other codes, missing keys and bad
 * JSON are caught here and leave the plan screen as it is.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import co.il.torritix.turkishsport.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the start-session response. Only errorCode 0 with an id and shareUrl in the body opens
 * the workout screen.
 */
class ShareResultHandler extends ApiResponseHandler {

	final TrainingPlanFragment fragment;

	ShareResultHandler(TrainingPlanFragment fragment, Context context, boolean showDialog) {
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
				// Both values come from the same "body" object; a missing key throws JSONException
				// before any switch happens.
				int id = json.getJSONObject("body").getInt("id");
				String url = json.getJSONObject("body").getString("shareUrl");
				Fragment shareFragment = ExerciseActiveFragment.newInstance(fragment.trainingInfo, id, url);
				if (shareFragment != null) {
					fragment.switchFragment(shareFragment, false);
				}
			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
	}
}
