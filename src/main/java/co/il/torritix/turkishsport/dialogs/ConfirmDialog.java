package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A message with a single button. The button closes the dialog after its listener has run.
 */
public class ConfirmDialog extends DialogFragment {

	private final String title;
	private final String message;
	private final String buttonText;
	private final DialogInterface.OnClickListener listener;

	public ConfirmDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// An empty title shows no title bar at all.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		builder.setPositiveButton(buttonText, listener);
		return builder.create();
	}
}
