/*
 * Receives the server reply to the training-delay request sent from selectDate in
 * TrainingPlanFragment, and shows a short success toast when the reply's errorCode is 0. Other
 * codes, and bodies that are not valid JSON, are caught here and produce nothing beyond what
 * ApiResponseHandler.onSuccess does.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DelayTrainingHandler extends ApiResponseHandler {

	final TrainingPlanFragment fragment;

	DelayTrainingHandler(TrainingPlanFragment fragment, Context context, boolean showDialog) {
		super(context, showDialog);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The base handler runs first for every reply, before the body is read.
		super.onSuccess(statusCode, headers, responseBody);
		String str = new String(responseBody);
		try {
			JSONObject json = new JSONObject(str);
			int error = json.getInt("errorCode");
			if (error == 0) {
				// show a success message
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.elite_turkish_mytrainer_delay_training_success), Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
	}
}
