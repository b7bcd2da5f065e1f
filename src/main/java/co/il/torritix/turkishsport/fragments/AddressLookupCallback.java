/*
 * Turns a reverse-geocoding reply into an address for the pinned map position, then retries the OK
 * submission with it. The first entry of the "results" array supplies "formatted_address", which
 * is stored on the fragment reached through the OK listener. Any parse or other failure shows the
 * same address-not-found toast and submits nothing.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Context;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddressLookupCallback extends ApiResponseHandler {
	
	/**
	 * The OK listener that started the lookup; its fragment receives the address, and its
	 * submitSelection runs again.
	 */
	final OkClickListener outer;
	
	private final Context lookupContext;
	
	AddressLookupCallback(OkClickListener main, Context context, boolean showProgress) {
		super(context, showProgress);
		outer = main;
		lookupContext = context;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		final String response = new String(responseBody);

		try {
			// JSON Object
			JSONObject obj = new JSONObject(response);

			JSONArray results = obj.getJSONArray("results");

			// An empty results array throws here and is reported to the user, so nothing is submitted.
			obj = results.getJSONObject(0);

			String address = obj.getString("formatted_address");

			outer.outer.selectedAddress = address;

			// Must follow the assignment above, because submitSelection only skips a new lookup
			// when selectedAddress is non-empty.
			outer.submitSelection();
		} catch (JSONException e) {
			// Server Error
			Toast.makeText(lookupContext, R.string.elite_turkish_complex_address_not_found, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Unexpected error
			Toast.makeText(lookupContext, R.string.elite_turkish_complex_address_not_found, Toast.LENGTH_LONG).show();
		}
	}
}
