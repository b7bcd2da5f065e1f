/*
 * Lets the user pick either a known fitness complex or a free map position, and passes the choice
 * to the hosting activity. onCreateView builds the search field, the buttons and a child map
 * fragment whose readiness callback sets up the map and loads complexes. showComplexes then draws
 * one marker per complex and fills the autocomplete list. The helper listeners share this
 * fragment's package-private fields: selectedComplex, selectedMarker, pinMarker and
 * selectedAddress hold the current choice, which the OK listener reads.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.FitnessComplexAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.MapsApi;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.FitnessComplex;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplexChooseFragment extends BaseFragment {

	protected ApiClient2 placesApi;
	protected MapsApi geocoder;

	/**
	 * Child map fragment; map is assigned from its getMap() only when MapInitializer.onViewReady
	 * runs.
	 */
	CallbackMapFragment mapFragment;

	/**
	 * Stays null until the map view is ready, and can remain null if getMap returns null at that
	 * point.
	 */
	GoogleMap map;

	private LinearLayout progressContainer;
	/**
	 * Starts false, so the first call with true hides the progress overlay; later calls with the
	 * same value do nothing.
	 */
	private boolean contentShown = false;

	AutoCompleteTextView complexSearch;

	/**
	 * Null until the load callback fills it; showComplexes does nothing while it is null.
	 */
	ArrayList<FitnessComplex> complexes;

	// Selection-related
	Marker selectedMarker; // Selected marker
	/**
	 * Placed by a map tap, the first location fix or a chosen search result; a tap or a new search
	 * removes the previous pin first.
	 */
	Marker pinMarker; // Pin to specific location near place

	/**
	 * Address for the pinned position; when it is null or empty, OK first looks it up by reverse
	 * geocoding.
	 */
	String selectedAddress;

	FitnessComplex selectedComplex;

	/**
	 * Two-way link between drawn markers and complexes: marker clicks and info windows read
	 * markerComplexes, autocomplete picks read complexMarkers. showComplexes rebuilds both
	 * together.
	 */
	HashMap<Marker, FitnessComplex> markerComplexes = new HashMap<Marker, FitnessComplex>();
	HashMap<FitnessComplex, Marker> complexMarkers = new HashMap<FitnessComplex, Marker>();

	private FitnessComplexAdapter complexAdapter;

	/**
	 * Latest location fix, null until one arrives; while it is null, showComplexes zooms out to
	 * fit all complexes.
	 */
	LatLng userLocation = null;

	/**
	 * Arguments: the action bar title, the search hint, the message for the location-off dialog,
	 * and whether complexes are fetched from the server once the map is ready instead of shown
	 * from the complexes field.
	 */
	public static Fragment newInstance(String actionBarText, String hintText, String noLocationText, boolean autoLoadMakers) {
		Fragment f = new ComplexChooseFragment();

		Bundle b = new Bundle();

		b.putString("actionBarText", actionBarText);
		b.putString("hintText", hintText);
		b.putString("noLocationText", noLocationText);
		b.putBoolean("autoLoadMakers", autoLoadMakers);

		f.setArguments(b);

		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Created on attach so that both clients exist before the map callback and the search
		// listeners use them.
		placesApi = new ApiClient2(activity);
		geocoder = new MapsApi(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_public_complex_choose, container, false);

		progressContainer = (LinearLayout) view.findViewById(R.id.progressContainer);

		// Map fragment add
		mapFragment = new CallbackMapFragment();
		// MapInitializer runs once the map view is ready; it finishes map setup and starts the
		// complex load.
		mapFragment.listener = new MapInitializer(this);

		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.map, mapFragment);
		ft.commit();

		complexSearch = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteComplex);
		// A threshold of 1 shows suggestions from the first typed character.
		complexSearch.setThreshold(1);
		complexSearch.setOnItemClickListener(new ComplexItemClickListener(this));
		complexSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

		// Starts empty; showComplexes fills it with the loaded complexes.
		complexAdapter = new FitnessComplexAdapter(getActivity(), R.layout.elite_turkish_autocomplete_complex_row, new ArrayList<FitnessComplex>());

		complexSearch.setAdapter(complexAdapter);

		complexSearch.setHint(getArguments().getString("hintText"));

		((Button) view.findViewById(R.id.cancelButton)).setOnClickListener(new CancelClickListener(this));
		((Button) view.findViewById(R.id.okButton)).setOnClickListener(new OkClickListener(this));

		applyTypeface(view);

		return view;
	}

	/**
	 * Clears the field as well as the map marker, so later checks against pinMarker see no pin;
	 * selectedMarker may still refer to the removed marker.
	 */
	final void removePinMarker() {
		if (pinMarker != null) {
			pinMarker.remove();
			pinMarker = null;
		}
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(complexSearch.getWindowToken(), 0);
	}

	/**
	 * The reply goes to PlacesSearchCallback with progress shown, and that callback offers the
	 * matches in a dialog.
	 */
	public void searchAddress(final String query) {
		geocoder.searchPlaces(query, new PlacesSearchCallback(this, getActivity(), true));
	}

	/**
	 * A null marker is ignored, for example for an autocomplete pick whose complex has no drawn
	 * marker. The pin gets no info window, while complex markers show theirs before the camera
	 * zooms to level 18.
	 */
	void focusMarker(Marker marker) {
		if (marker != null) {
			if (marker != pinMarker) {
				marker.showInfoWindow();
			}
			
			LatLng location = marker.getPosition();
			
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18f));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mainNavigator.setActionBarHeadTitle(getArguments().getString("actionBarText"));

		LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

		// The dialog appears only when both the GPS and the network provider are off, and it is
		// made non-cancelable, so one of its two buttons has to close it.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			String open = getString(R.string.elite_turkish_complex_location_settings);
			String cancel = getString(R.string.declined_text);

			String message = getArguments().getString("noLocationText");
			String title = getString(R.string.elite_turkish_complex_location_off_title);

			ChoiceDialog dialog = new ChoiceDialog(title, message, open, cancel, new OpenLocationSettingsListener(this),
					new LocationDialogCancelListener(this));
			dialog.setCancelable(false);
			dialog.show(getChildFragmentManager(), "LocationServices");
		}
	}

	public void showComplexes() {
		if (complexes != null) {
			complexAdapter.setComplexes(complexes);

			// Add markers
			map.clear();
			// The lookup maps are cleared along with the map, so no removed marker stays mapped to
			// a complex.
			markerComplexes.clear();
			complexMarkers.clear();

			LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

			for (int x = 0; x < complexes.size(); x++) {
				FitnessComplex complex = complexes.get(x);

				Marker marker = map.addMarker(new MarkerOptions()
						.position(new LatLng(complex.getLocation().getLatitude(), complex.getLocation().getLongitude())).title(complex.getName())
						.snippet(complex.getName()).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.elite_turkish_coatch_map_icon)));

				markerComplexes.put(marker, complex);
				complexMarkers.put(complex, marker);

				// The bounds grow to cover every complex position; for example, three complexes
				// give the smallest box containing all three.
				boundsBuilder.include(new LatLng(complex.getLocation().getLatitude(), complex.getLocation().getLongitude()));
			}

			// Fit all complexes in view only while the user's location is unknown
			if (userLocation == null && !complexes.isEmpty()) {
				// Building bounds from no points fails, which is why an empty list is skipped
				// above; 50 is the padding in pixels around the box.
				map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
			}
		}
	}

	private boolean moveCameraToUser() {
		Location myLocation = map.getMyLocation();

		if (myLocation != null) {
			LatLng currentPosition = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 18f));
		} else {
			LatLng currentPosition = new LatLng(31.389299, 35.361240);
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 18f));
		}

		return true;
	}

	/**
	 * Does nothing when the state already matches, so repeated calls do not replay the fade; true
	 * fades out and hides the progress overlay, false fades it back in.
	 */
	public void setContentShown(boolean shown, boolean withAnimation) {
		if (contentShown != shown) {
			contentShown = shown;

			if (shown) {
				if (withAnimation) {
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				}
				progressContainer.setVisibility(View.GONE);
			} else {
				if (withAnimation) {
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				}
				progressContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setContentShownAnimated(boolean shown) {
		setContentShown(shown, true);
	}

	public void setContentShownInstant(boolean shown) {
		setContentShown(shown, false);
	}
}
