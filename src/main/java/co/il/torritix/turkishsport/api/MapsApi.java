/*
 * Builds Google Maps geocoding and place text-search requests with the key from a string resource
 * and the "iw" language. It passes the full URL to ApiClient.get, and because that URL is
 * absolute, resolveUrl leaves it as is and does not add API_URL.
 */
package co.il.torritix.turkishsport.api;

import android.content.Context;

import co.il.torritix.turkishsport.R;

import com.loopj.android.http.RequestParams;

public class MapsApi {
	
	private static final String MAPS_URL = System.getProperty("turkishsport.maps", "https://maps.googleapis.com/");

	private Context context;
	
	public MapsApi(Context context){
		this.context = context;
	}
	
	public void geocodeLatLng(double latitude, double longitude, ApiResponseHandler callback){
		RequestParams p = new RequestParams();
		// The coordinates are joined as "lat,lng", for example 32.0 and 34.8 give "32.0,34.8".
		p.put("latlng", Double.toString(latitude)+","+Double.toString(longitude));
		p.put("key", this.getApiKey());
		p.put("language", "iw");
		ApiClient.get(MAPS_URL + "maps/api/geocode/json?", p, callback);
	}
	
	public void searchPlaces(String query, ApiResponseHandler callback){
		RequestParams p = new RequestParams();
		p.put("query", query);
		p.put("key", this.getApiKey());
		p.put("language", "iw");
		ApiClient.get(MAPS_URL + "maps/api/place/textsearch/json?", p, callback);
	}

	private String getApiKey(){
		return context.getString(R.string.app_google_api_public_key);
	}
}
