/*
 * Handles picking a suggestion from the search field. It hides the keyboard, copies the row's
 * title into the field, records the chosen complex as the selection and moves the camera to its
 * marker.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.FitnessComplex;

import com.google.android.gms.maps.model.Marker;

class ComplexItemClickListener implements AdapterView.OnItemClickListener {
	final ComplexChooseFragment outer;
	
	ComplexItemClickListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		outer.hideKeyboard();

		RelativeLayout rl = (RelativeLayout) view;

		TextView title = (TextView) rl.findViewById(R.id.titleText);

		outer.complexSearch.setText(title.getText().toString());

		// The item comes from the adapter rather than from the row view, so the selection is the
		// same complex object that complexMarkers is keyed by.
		outer.selectedComplex = (FitnessComplex) adapterView.getItemAtPosition(position);

		Marker marker = outer.complexMarkers.get(outer.selectedComplex);
		outer.focusMarker(marker);
	}
}
