package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a terms page from the web with agree and disagree buttons: a ChoiceDialog whose content is
 * the page. Either button closes the dialog after its listener has run.
 */
public class TermsDialog extends ChoiceDialog {

	private final String url;

	public TermsDialog() {
		this(null, null, null, null, null, null);
	}

	public TermsDialog(String title, String url, String agreeText, String disagreeText,
			DialogInterface.OnClickListener agreeListener, DialogInterface.OnClickListener disagreeListener) {
		super(title, null, agreeText, disagreeText, agreeListener, disagreeListener);
		this.url = url;
	}

	@Override
	protected void setContent(AlertDialog.Builder builder) {
		WebView webView = new WebView(getActivity());
		// Links inside the page open in the dialog rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		builder.setView(webView);
	}
}
