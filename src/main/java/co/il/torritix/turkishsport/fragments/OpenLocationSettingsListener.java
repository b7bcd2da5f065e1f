/*
 * Confirm button of the location-off dialog; it opens the system location source settings so that
 * a provider can be switched on.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements android.content.DialogInterface.OnClickListener {
	final ComplexChooseFragment outer;
	
	OpenLocationSettingsListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		outer.startActivity(viewIntent);
	}
}
