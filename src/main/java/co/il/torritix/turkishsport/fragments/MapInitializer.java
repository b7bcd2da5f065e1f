/*
 * Runs when the map view is ready. It wires the marker, tap, location and info window handlers,
 * then either fetches complexes from the server or shows those already held and hides the progress
 * overlay.
 */
package co.il.torritix.turkishsport.fragments;

class MapInitializer extends ViewReadyCallback {
	final ComplexChooseFragment outer;

	MapInitializer(ComplexChooseFragment main) {
		outer = main;
	}

	@Override
	public void onViewReady() {
		outer.map = outer.mapFragment.getMap();
		if (outer.map != null) {
			outer.map.setOnMarkerClickListener(new MarkerClickListener(this));

			outer.map.setMyLocationEnabled(true);
			outer.map.getUiSettings().setZoomControlsEnabled(false);
			outer.map.getUiSettings().setMyLocationButtonEnabled(true);
			outer.map.setOnMyLocationChangeListener(new MyLocationListener(this));

			outer.map.setInfoWindowAdapter(new ComplexInfoWindowAdapter(this));

			outer.map.setOnMapClickListener(new MapClickListener(this));
		}

		// The handlers are skipped when no map is available, but the complex load below still
		// runs.
		if (outer.getArguments().getBoolean("autoLoadMakers")) {
			outer.placesApi.getAllComplexes(new ComplexLoadCallback(this, outer.getActivity(), false));
		} else {
			outer.showComplexes();

			outer.setContentShownAnimated(true);
		}
	}
}
