package co.il.torritix.turkishsport.dialogs;

import android.content.DialogInterface;

/**
 * A message with a single button: a ChoiceDialog without the negative answer. The button closes
 * the dialog after its listener has run.
 */
public class ConfirmDialog extends ChoiceDialog {

	public ConfirmDialog() {
		this(null, null, null, null);
	}

	public ConfirmDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
		super(title, message, buttonText, null, listener, null);
	}
}
