/*
 * Gson type token for List<HistoryItem>, which HistoryResponseHandler uses to parse the history
 * array into a typed list.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.entities.HistoryItem;

import java.util.List;

class HistoryListTypeToken extends com.google.gson.reflect.TypeToken<List<HistoryItem>>{

	final HistoryResponseHandler handler;
	HistoryListTypeToken(HistoryResponseHandler handler){
		this.handler = handler;
	}
}
