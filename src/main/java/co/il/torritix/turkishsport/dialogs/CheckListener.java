package co.il.torritix.turkishsport.dialogs;

/**
 * Told about the checkbox and the link of a FeedbackDialog.
 */
public interface CheckListener {
	/**
	 * The box was ticked (true) or cleared (false).
	 */
	void onCheckedChanged(boolean isChecked);

	/**
	 * The link text beside the box was tapped.
	 */
	void onLinkClicked();
}
