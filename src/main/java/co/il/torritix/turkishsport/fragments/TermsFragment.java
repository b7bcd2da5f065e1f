package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.il.torritix.turkishsport.R;

/**
 * Shows the terms of use. Like WebViewActivity, the page's path is appended to the fixed base
 * address.
 */
public final class TermsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_webview_standalone_layout, container, false);
		WebView webView = (WebView) view.findViewById(R.id.webView);
		// Links inside the page open here rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("https://service.example/" + getString(R.string.app_takanon_url));
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("TermsOfUse");
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_takanon_actionbar_title);
	}
}
