package co.il.torritix.turkishsport.api;

import android.content.Context;

import co.il.torritix.turkishsport.R;

import com.b.a.a.aa;

public class MapsApi {
	
	private Context context;
	
	public MapsApi(Context context){
		this.context = context;
	}
	
	/**
	 * Both requests send the key from resources and ask for Hebrew ("iw") results. resolveUrl
	 * passes these absolute URLs through unchanged.
	 */
	public void geocodeLatLng(double latitude, double longitude, ApiResponseHandler callback){
		aa p = new aa();
		// Sent as "lat,lng", for example "32.08,34.78".
		p.b("latlng", Double.toString(latitude)+","+Double.toString(longitude));
		p.b("key", this.getApiKey());
		p.b("language", "iw");
		ApiClient.get("https://maps.googleapis.com/maps/api/geocode/json?", p, callback);
	}
	
	public void searchPlaces(String query, ApiResponseHandler callback){
		aa p = new aa();
		p.b("query", query);
		p.b("key", this.getApiKey());
		p.b("language", "iw");
		ApiClient.get("https://maps.googleapis.com/maps/api/place/textsearch/json?", p, callback);
	}

	private String getApiKey(){
		return context.getString(R.string.app_google_api_public_key);
	}
}
