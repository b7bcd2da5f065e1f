/*
 * Callback given an id, coordinates and a URL on selection, or told to cancel.
 */
package co.il.torritix.turkishsport.callbacks;

public interface ContentSwitcher {
	void onSelect(int id, double lat, double lng, String url);
	void cancel();
}
