package co.il.torritix.turkishsport.api;

import android.content.Context;

import com.b.a.a.aa;
import com.b.a.a.b_2;
import com.b.a.a.e;
import com.b.a.a.z;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

public class ApiClient {
	public static final String BASE_URL = "https://service.sample-app.example/";
	public static final String API_URL = BASE_URL+"/api/";
	
	private static final int TIMEOUT_MS = 15000;
	/**
	 * Created on first use in getClient and shared by every static method here.
	 */
	private static b_2 client;
	
	private static b_2 getClient()
	{
		if(client == null){
			client = new b_2();
			client.d(true);
			client.b(TIMEOUT_MS);
			
		}
		return client;
	}

	public static z get(String url, aa params, e responseHandler) {
		return getClient().b(resolveUrl(url), params, responseHandler);
	}
	
	/**
	 * Goes through postWithParams with null params, so it uses the same client call as
	 * postWithParams.
	 */
	public static z getWithHeaders(Context context, String url, Header[] headers, e responseHandler) {
		return postWithParams(context, url, headers, null, responseHandler);
	}

	public static z post(String url, aa params, e responseHandler) {
		return getClient().c(resolveUrl(url), params, responseHandler);
	}
	
	public static z postJson(Context context, String url, Header[] headers, StringEntity entity, e responseHandler) {
		return getClient().a(context, resolveUrl(url), headers, entity, "application/json", responseHandler);
	}
	
	public static z postWithParams(Context context, String url, Header[] headers, aa params, e responseHandler) {
		return getClient().b(context, resolveUrl(url), headers, params, responseHandler);
	}
	
	public static z postMultipart(Context context,aa params , String url, Header[] headers, e responseHandler){
		return getClient().a(context, resolveUrl(url), headers, params, "multipart/form-data", responseHandler);
	}

	/**
	 * Absolute URLs, such as the Maps endpoints, are returned unchanged. Relative strings and
	 * strings URI rejects (one with a space, say) get API_URL prepended: "users/1" becomes API_URL
	 * + "users/1".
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
