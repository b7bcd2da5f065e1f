/*
 * Handles the place-search reply. It parses the "results" array into PlacesResult objects, lists
 * their formatted addresses in a single-choice dialog, and hands a pick to PlaceSelectListener.
 * The rows are added in the same order as the results, so a tapped index maps straight to a
 * result.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.google.places.PlacesResult;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PlacesSearchCallback extends ApiResponseHandler {
	final ComplexChooseFragment outer;
	
	PlacesSearchCallback(ComplexChooseFragment main, Context context, boolean showProgress) {
		super(context, showProgress);
		outer = main;
	}
	
	/**
	 * Parse errors show a short message and no dialog appears. An empty results list still shows the
	 * dialog, with no choices.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		final String response = new String(responseBody);

		try {
			// JSON Object
			JSONObject obj = new JSONObject(response);

			Gson gson = new Gson();

			// The parsed list is kept whole and passed to the select listener, which indexes it by
			// the tapped row position.
			ArrayList<PlacesResult> results = gson.fromJson(obj.getJSONArray("results").toString(), new PlacesListType(this).getType());

			ArrayList<String> l = new ArrayList<String>();

			for (int x = 0; x < results.size(); x++) {
				l.add(results.get(x).getFormattedAddress());
			}

			AlertDialog.Builder builderSingle = new AlertDialog.Builder(outer.getActivity());
			builderSingle.setTitle(outer.getString(R.string.elite_turkish_complex_select_location));

			final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(outer.getActivity(),
					android.R.layout.select_dialog_singlechoice);

			for (String address : l) {
				arrayAdapter.add(address);
			}

			builderSingle.setNegativeButton(outer.getString(R.string.declined_text), new PlaceDialogCancelListener(this));

			// Clicks on adapter rows arrive as the row index, which PlaceSelectListener uses on
			// the same results list.
			builderSingle.setAdapter(arrayAdapter, new PlaceSelectListener(this, results));

			builderSingle.show();
		} catch (JSONException e) {
			// Server Error
			showError();
		} catch (Exception e) {
			// Unexpected error
			showError();
		}
	}

	/**
	 * The activity check skips the toast when the fragment was detached before the reply arrived.
	 */
	private void showError() {
		if (outer.getActivity() != null) {
			Toast.makeText(outer.getActivity(), R.string.elite_server_error, Toast.LENGTH_LONG).show();
		}
	}
}
