/*
 * Map fragment that notifies an optional listener right after its view is created, so callers
 * learn when the map view exists.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class CallbackMapFragment extends SupportMapFragment {

	/**
	 * Must be set before the view is created; if it is null, no notice is sent.
	 */
	public ViewReadyCallback listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstance) {
		View result = super.onCreateView(inflater, container, savedInstance);

		// Runs after the superclass creates the view, so the listener sees a built map view.
		if (listener != null) {
			listener.onViewReady();
		}

		return result;

	}
}
