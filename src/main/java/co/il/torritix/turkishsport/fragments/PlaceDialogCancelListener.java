/*
 * Cancel button of the place-choice dialog; it dismisses the dialog and leaves the selection
 * unchanged.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class PlaceDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	final PlacesSearchCallback outer;
	
	PlaceDialogCancelListener(PlacesSearchCallback main) {
		outer = main;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
