/*
 * Builds the info window body for complex markers. The default window frame is kept, and its
 * contents are a layout showing the complex's name in the app's regular typeface; the name is
 * looked up through the fragment's markerComplexes map.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class ComplexInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	final MapInitializer outer;
	
	ComplexInfoWindowAdapter(MapInitializer main) {
		outer = main;
	}
	
	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null here leaves the rest of the window to getInfoContents.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		final View v = outer.outer.getActivity().getLayoutInflater().inflate(R.layout.elite_turkish_complex_marker_info, null);

		final TextView info = (TextView) v.findViewById(R.id.info);
		info.setText(outer.outer.markerComplexes.get(marker).getName());
		info.setTypeface(outer.outer.fontLoader.getRegularTypeface());

		return v;
	}
}
