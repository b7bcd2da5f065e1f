/*
 * A map tap drops a new pin at the tapped point and makes it the selected marker, replacing any
 * earlier pin.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.R;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class MapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
	final MapInitializer outer;
	
	MapClickListener(MapInitializer main) {
		outer = main;
	}
	
	@Override
	public void onMapClick(LatLng point) {
		if (outer.outer.pinMarker != null) {
			outer.outer.pinMarker.remove();

			// The old address belonged to the old pin, so it is cleared and OK will
			// reverse-geocode the new position instead.
			outer.outer.selectedAddress = null;
		}

		outer.outer.pinMarker = outer.outer.map.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.elite_turkish_coatch_map_icon)));
		outer.outer.selectedMarker = outer.outer.pinMarker;
	}
}
