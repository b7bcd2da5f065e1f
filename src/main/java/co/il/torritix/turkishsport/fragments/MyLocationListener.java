/*
 * Records each location fix on the fragment. On a fix that arrives while no pin exists, it zooms
 * to the user's position, stops listening and pins that spot as the selected marker. If a pin
 * already exists, the listener stays registered and only userLocation is updated.
 */
package co.il.torritix.turkishsport.fragments;

import android.location.Location;

import co.il.torritix.turkishsport.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {
	final MapInitializer outer;
	
	MyLocationListener(MapInitializer main) {
		outer = main;
	}
	
	@Override
	public void onMyLocationChange(Location location) {
		outer.outer.userLocation = new LatLng(location.getLatitude(), location.getLongitude());

		if (outer.outer.pinMarker == null) {
			outer.outer.map.animateCamera(CameraUpdateFactory.newLatLngZoom(outer.outer.userLocation, 18f));
			// Unregistering here keeps later fixes from moving the camera or adding more pins
			// after the first one.
			outer.outer.map.setOnMyLocationChangeListener(null);

			outer.outer.pinMarker = outer.outer.map.addMarker(new MarkerOptions().position(outer.outer.userLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.elite_turkish_coatch_map_icon)));

			outer.outer.selectedMarker = outer.outer.pinMarker;
		}
	}
}
