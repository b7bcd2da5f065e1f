package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A question with two answers. Either button closes the dialog after its listener has run. A null
 * negative text leaves only the positive button, e.g. for a forced upgrade.
 */
public class ChoiceDialog extends DialogFragment {

	private final String title;
	private final String message;
	private final String positiveText;
	private final String negativeText;
	private final DialogInterface.OnClickListener positiveListener;
	private final DialogInterface.OnClickListener negativeListener;

	public ChoiceDialog(String title, String message, String positiveText, String negativeText,
			DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	/**
	 * For Android, which makes the dialog again after a rotation or a restart. Its texts and
	 * listeners are not kept, so such a dialog closes at once.
	 */
	public ChoiceDialog() {
		this(null, null, null, null, null, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// An empty title shows no title bar at all.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		setContent(builder);
		builder.setPositiveButton(positiveText, positiveListener);
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		return builder.create();
	}

	/**
	 * What the dialog shows above its buttons: the message.
	 */
	protected void setContent(AlertDialog.Builder builder) {
		builder.setMessage(message);
	}
}
