/*
 * Submits the current selection to the hosting activity, and only when that activity is a
 * ContentSwitcher. A selected complex wins and is sent by its id with zero coordinates and an
 * empty address. Otherwise the selected marker's position is sent with its address. A missing
 * address first triggers a reverse-geocode whose callback calls submitSelection again. With
 * nothing selected, a toast is shown instead.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ContentSwitcher;

class OkClickListener implements android.view.View.OnClickListener {
	final ComplexChooseFragment outer;
	
	OkClickListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public void onClick(View v) {
		submitSelection();
	}

	final void submitSelection() {
		if (outer.getActivity() instanceof ContentSwitcher) {
			if (outer.selectedMarker == null && outer.selectedComplex == null) {
				Toast.makeText(outer.getActivity(), outer.getString(R.string.elite_turkish_complex_nothing_selected_error), Toast.LENGTH_SHORT)
						.show();
			} else {
				ContentSwitcher c = (ContentSwitcher) outer.getActivity();

				if (outer.selectedComplex != null) {
					c.onSelect(outer.selectedComplex.getId(), 0, 0, "");
				} else {
					if (outer.selectedAddress != null && outer.selectedAddress.length() != 0) {
						// -1 is passed in place of a complex id, with the pin's coordinates and
						// its resolved address.
						c.onSelect(-1, outer.selectedMarker.getPosition().latitude, outer.selectedMarker.getPosition().longitude, outer.selectedAddress);
					} else {
						// Resolve the pinned position to an address, then submit again
						outer.geocoder.geocodeLatLng(outer.selectedMarker.getPosition().latitude, outer.selectedMarker.getPosition().longitude, new AddressLookupCallback(this, outer
								.getActivity(), true));
					}
				}
			}
		}
	}
}
