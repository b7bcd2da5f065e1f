/*
 * Decline button of the location-off dialog; it only dismisses the dialog and leaves location
 * services as they are.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;

class LocationDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	final ComplexChooseFragment outer;
	
	LocationDialogCancelListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
