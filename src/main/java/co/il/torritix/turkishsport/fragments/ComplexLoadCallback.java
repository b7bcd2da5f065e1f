package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.util.Log;

import co.il.torritix.turkishsport.api.ApiResponseHandler;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects an object holding a "body" array of complexes. Any parse error is logged and the progress
 * state is still updated, so the map keeps no markers but does not stay in its loading state.
 */
class ComplexLoadCallback extends ApiResponseHandler {
	final MapInitializer outer;
	
	ComplexLoadCallback(MapInitializer main, Context context, boolean showProgress) {
		super(context, showProgress);
		outer = main;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Decoded with the platform default charset.
		final String response = new String(responseBody);

		try {
			// JSON Object
			JSONObject obj = new JSONObject(response);

			Gson gson = new Gson();

			// The TypeToken subclass keeps the generic List type visible to Gson at runtime.
			outer.outer.complexes = gson.fromJson(obj.getJSONArray("body").toString(), new ComplexListType(this).getType());

			outer.outer.showComplexes();
			
			outer.outer.setContentShownAnimated(true);
		} catch (JSONException e) {
			// Server Error
			Log.e("ComplexLoadCallback", "Could not parse complexes response", e);
			outer.outer.setContentShownAnimated(true);
		} catch (Exception e) {
			// Unexpected error
			Log.e("ComplexLoadCallback", "Could not show complexes", e);
			outer.outer.setContentShownAnimated(true);
		}
	}
}
