/*
 * Shows a web page in a WebView under a given action-bar title with an up button, and records a
 * tracking event each time it starts. Callers build the launching intent with newInstance, whose
 * three extras are the ones onCreate reads.
 */
package co.il.torritix.turkishsport.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import co.il.torritix.turkishsport.R;

public class WebViewActivity extends BaseFragmentSwitchActivity {

    protected static final String TAG = "WebViewActivity";
    private String trackKey;

    public static Intent newInstance(Activity activity, String title, String url, String trackKey) {
        Intent i = new Intent(activity, WebViewActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        i.putExtra("trackKey", trackKey);
        return i;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        trackKey = getIntent().getStringExtra("trackKey");

        setActionBarTitle(title);
        setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.elite_turkish_webview_layout);

        WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(false);
		webView.getSettings().setCacheMode(2);
        // The url extra is appended to a fixed base, so callers pass a relative path such as a
        // string resource value.
        webView.loadUrl("https://service.example/" + url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing or empty key skips tracking. Otherwise the event fires on every start,
        // including returns from the background.
        if ((trackKey != null) && (!trackKey.isEmpty()))
            trackerManager.track(trackKey);
    }
}
