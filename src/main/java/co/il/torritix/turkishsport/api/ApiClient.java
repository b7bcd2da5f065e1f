/*
 * Sends HTTP requests through one lazily created, shared AsyncHttpClient with URL encoding on and
 * a 15-second timeout. Every public method first passes its URL through resolveUrl and then hands
 * the request to the matching client call. Absolute URLs go out unchanged, and relative paths are
 * appended to API_URL. Callers receive a RequestHandle, and the response arrives through the
 * supplied handler.
 */
package co.il.torritix.turkishsport.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

public class ApiClient {
	public static final String BASE_URL = System.getProperty("turkishsport.server", "https://service.sample-app.example/");
	/**
	 * One trailing slash is removed before "/api/" is appended, so a base of x/ and a base of x
	 * both give x/api/ rather than x//api/.
	 */
	public static final String API_URL = (BASE_URL.endsWith("/") ? BASE_URL.substring(0, BASE_URL.length() - 1) : BASE_URL)+"/api/";
	
	private static final int TIMEOUT_MS = 15000;
	private static AsyncHttpClient client;
	
	/**
	 * Creates the client on first use and reuses it afterwards, so the encoding and timeout
	 * settings apply to every later request.
	 */
	private static AsyncHttpClient getClient()
	{
		if(client == null){
			client = new AsyncHttpClient();
			client.setURLEncodingEnabled(true);
			client.setTimeout(TIMEOUT_MS);
			
		}
		return client;
	}

	public static RequestHandle get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		return getClient().get(resolveUrl(url), params, responseHandler);
	}
	
	/**
	 * Goes through getWithParams with null params, so it uses the same client call as
	 * getWithParams.
	 */
	public static RequestHandle getWithHeaders(Context context, String url, Header[] headers, AsyncHttpResponseHandler responseHandler) {
		return getWithParams(context, url, headers, null, responseHandler);
	}

	public static RequestHandle post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		return getClient().post(resolveUrl(url), params, responseHandler);
	}
	
	public static RequestHandle postJson(Context context, String url, Header[] headers, StringEntity entity, AsyncHttpResponseHandler responseHandler) {
		return getClient().post(context, resolveUrl(url), headers, entity, "application/json", responseHandler);
	}
	
	public static RequestHandle getWithParams(Context context, String url, Header[] headers, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		return getClient().get(context, resolveUrl(url), headers, params, responseHandler);
	}
	
	public static RequestHandle postMultipart(Context context,RequestParams params , String url, Header[] headers, AsyncHttpResponseHandler responseHandler){
		return getClient().post(context, resolveUrl(url), headers, params, "multipart/form-data", responseHandler);
	}

	/**
	 * A URL that fails to parse lands in the empty catch and is treated like a relative path, so
	 * it is prefixed with API_URL.
	 */
	private static String resolveUrl(String url) {
		try {
			URI uri = new URI(url);
			// is this an absolute uri? if yes, use it
			if (uri.isAbsolute())
				return url;
		} catch (URISyntaxException e) {
		}
		return API_URL + url;
	}

}
