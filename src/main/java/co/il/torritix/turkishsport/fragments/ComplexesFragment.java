/*
 * Loads the fitness complexes from the server once the activity exists and lists them by name. A
 * tap on a complex opens an overlay panel that fetches and lists that complex's facilities, and a
 * tap on a facility replaces this screen with its preview. The panel and its transparent backdrop
 * are always shown and hidden together, and they start hidden. The view fields set in onCreateView
 * are shared with the server callbacks, so the view must exist before loadComplexes or
 * showFacilities runs.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.FacilitiesAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.Facilities;
import co.il.torritix.turkishsport.entities.FitnessComplex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the fitness complexes. Tapping one opens a panel over the list with the complex's
 * facilities; tapping a facility opens its pictures, and tapping beside the panel closes it.
 */
public final class ComplexesFragment extends BaseFragment {

	/**
	 * Screen name sent to analytics, also used as the category of this screen's events.
	 */
	private static final String SCREEN_NAME = "Complexes";

	private ListView complexList;
	private View progressContainer;
	private View transparentLayout;
	/**
	 * The overlay panel; its title and list are looked up inside it, not in the whole view.
	 */
	private View facilitiesLayout;
	private TextView facilitiesTitle;
	private ListView facilitiesList;

	/**
	 * Built anew by showComplexes; until then the list has no adapter and so no rows to tap.
	 */
	private ArrayAdapter<FitnessComplex> complexAdapter;
	/**
	 * Made once per view and reused for every complex; its data is swapped through setFacilities.
	 */
	private FacilitiesAdapter facilitiesAdapter;
	/**
	 * Made in onActivityCreated, before loadComplexes and before any tap can reach showFacilities.
	 */
	protected ApiClient2 apiClient;
	/**
	 * The last list parsed from the server; showComplexes builds the adapter over this list.
	 */
	ArrayList<FitnessComplex> complexes;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_public_complex_layout, container, false);
		applyTypeface(view);

		complexList = (ListView) view.findViewById(R.id.list);
		progressContainer = view.findViewById(R.id.progressContainer);
		transparentLayout = view.findViewById(R.id.transparentLayout);
		facilitiesLayout = view.findViewById(R.id.facilitiesLayout);
		facilitiesTitle = (TextView) facilitiesLayout.findViewById(R.id.titleText);
		facilitiesList = (ListView) facilitiesLayout.findViewById(R.id.listView);

		complexList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The tapped complex is read from the adapter by row position and handed on for
				// its facilities request.
				showFacilities(complexAdapter.getItem(position));
			}
		});

		facilitiesAdapter = new FacilitiesAdapter(getActivity());
		facilitiesList.setAdapter(facilitiesAdapter);
		facilitiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Facilities facility = facilitiesAdapter.getItem(position);
				analyticsTracker.trackEvent(SCREEN_NAME, "EVENT_FACILITY_PREVIEW");
				// The facility goes to FacilityPreviewFragment.newInstance, and the main navigator
				// swaps the content.
				mainNavigator.switchContent(FacilityPreviewFragment.newInstance(facility));
			}
		});

		// A tap beside the panel closes it; the backdrop also keeps taps off the list below.
		transparentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFacilities();
			}
		});
		// Hide the panel and backdrop at creation, whatever the layout file sets.
		hideFacilities();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		apiClient = new ApiClient2(getActivity());
		// Loading starts only here, after onCreateView, because the callback uses the list and
		// progress views.
		loadComplexes();
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen(SCREEN_NAME);
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_menu_fitnesscomplex_area);
	}

	private void loadComplexes() {
		// The progress view covers the list until the complexes are shown or parsing fails.
		progressContainer.setVisibility(View.VISIBLE);
		apiClient.getAllComplexes(new ApiResponseHandler(getActivity(), false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject json = new JSONObject(response);
					// Only errorCode 0 carries the list; otherwise the progress stays up.
					if (json.getInt("errorCode") == 0) {
						Gson gson = new Gson();
						// The TypeToken keeps the generic type, so Gson builds FitnessComplex
						// objects rather than maps.
						complexes = gson.fromJson(json.getJSONArray("body").toString(),
								new TypeToken<ArrayList<FitnessComplex>>() {
								}.getType());
						showComplexes();
					}
				} catch (JSONException e) {
					// Thrown when the body is not JSON or lacks errorCode or body; the progress
					// view is hidden.
					progressContainer.setVisibility(View.GONE);
				} catch (Exception e) {
					// Any other failure, such as a Gson parse error, is handled the same way.
					progressContainer.setVisibility(View.GONE);
				}
			}
		});
	}

	final void showComplexes() {
		// The adapter is built over the complexes list itself.
		complexAdapter = new ArrayAdapter<FitnessComplex>(getActivity(), android.R.layout.simple_list_item_1, complexes) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The row shows the complex's name (its toString) in the app's font.
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setTypeface(fontLoader.getRegularTypeface());
				return row;
			}
		};
		complexList.setAdapter(complexAdapter);
		progressContainer.setVisibility(View.GONE);
	}

	final void showFacilities(FitnessComplex complex) {
		facilitiesTitle.setText(complex.getName());
		// The title is set and the old facilities cleared before the request, so the panel never
		// shows the previous complex's list while it waits.
		facilitiesAdapter.setFacilities(null);
		transparentLayout.setVisibility(View.VISIBLE);
		facilitiesLayout.setVisibility(View.VISIBLE);
		analyticsTracker.trackEvent(SCREEN_NAME, "EVENT_COMPLEX_FACILITIES");

		// The complex's id selects the facilities; if errorCode is not 0, the cleared list stays
		// empty.
		apiClient.getComplexFacilities(complex.getId(), new ApiResponseHandler(getActivity(), true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject json = new JSONObject(response);
					if (json.getInt("errorCode") == 0) {
						Gson gson = new Gson();
						List<Facilities> facilities = gson.fromJson(json.getJSONArray("body").toString(),
								new TypeToken<List<Facilities>>() {
								}.getType());
						facilitiesAdapter.setFacilities(facilities);
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}
		});
	}

	final void hideFacilities() {
		// Both are hidden; the backdrop alone would still catch taps meant for the list.
		facilitiesLayout.setVisibility(View.GONE);
		transparentLayout.setVisibility(View.GONE);
	}
}
