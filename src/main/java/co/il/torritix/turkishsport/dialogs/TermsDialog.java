package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a terms page from the web with agree and disagree buttons. Either button closes the
 * dialog after its listener has run.
 */
public class TermsDialog extends DialogFragment {

	private final String title;
	private final String url;
	private final String agreeText;
	private final String disagreeText;
	private final DialogInterface.OnClickListener agreeListener;
	private final DialogInterface.OnClickListener disagreeListener;

	public TermsDialog(String title, String url, String agreeText, String disagreeText,
			DialogInterface.OnClickListener agreeListener, DialogInterface.OnClickListener disagreeListener) {
		this.title = title;
		this.url = url;
		this.agreeText = agreeText;
		this.disagreeText = disagreeText;
		this.agreeListener = agreeListener;
		this.disagreeListener = disagreeListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// Links inside the page open in the dialog rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// An empty title shows no title bar at all.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		builder.setView(webView);
		builder.setPositiveButton(agreeText, agreeListener);
		builder.setNegativeButton(disagreeText, disagreeListener);
		return builder.create();
	}
}
