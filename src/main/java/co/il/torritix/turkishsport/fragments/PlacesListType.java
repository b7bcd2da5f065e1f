/*
 * Gson type token for a list of PlacesResult, used to parse the place-search "results" array.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.entities.google.places.PlacesResult;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlacesListType extends TypeToken<List<PlacesResult>> {
	final PlacesSearchCallback outer;
	
	PlacesListType(PlacesSearchCallback main) {
		outer = main;
	}
}
