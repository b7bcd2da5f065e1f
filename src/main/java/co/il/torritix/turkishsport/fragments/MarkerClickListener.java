/*
 * Marker taps become the selection. A tap on the pin is consumed by returning true, so the map
 * opens no info window and makes no camera move. A tap on a complex removes the pin, selects that
 * complex and keeps the map's default behaviour.
 */
package co.il.torritix.turkishsport.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
	final MapInitializer outer;
	
	MarkerClickListener(MapInitializer main) {
		outer = main;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		outer.outer.selectedMarker = marker;

		if (marker == outer.outer.pinMarker) {
			// Work on pin marker
			return true;
		} else {
			outer.outer.removePinMarker();
		}

		outer.outer.selectedComplex = outer.outer.markerComplexes.get(marker);

		return false;
	}
}
