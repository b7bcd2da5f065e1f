/*
 * Handles a choice in the place-search dialog. The chosen result's address and coordinates become
 * a new pin, which replaces any selected complex, and the camera moves to it.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.google.places.PlacesResult;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

class PlaceSelectListener implements android.content.DialogInterface.OnClickListener {
	final PlacesSearchCallback outer;
	/**
	 * Holds the parsed results in the same order as the dialog rows, so the clicked index in which
	 * picks the matching result.
	 */
	final ArrayList places;
	
	PlaceSelectListener(PlacesSearchCallback main, ArrayList results) {
		outer = main;
		places = results;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PlacesResult place = (PlacesResult) places.get(which);

		outer.outer.selectedAddress = place.getFormattedAddress();
		// Clearing the complex makes OK send this pin with its known address, so no
		// reverse-geocode is needed.
		outer.outer.selectedComplex = null;

		outer.outer.pinMarker = outer.outer.map.addMarker(new MarkerOptions().position(
				new LatLng(place.getGeometry().getLocation().getLat(), place.getGeometry().getLocation().getLng())).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.elite_turkish_coatch_map_icon)));

		outer.outer.selectedMarker = outer.outer.pinMarker;

		outer.outer.focusMarker(outer.outer.pinMarker);
	}
}
