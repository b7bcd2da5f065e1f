package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;

/**
 * A message with a checkbox and one button: a ChoiceDialog without the negative answer. With a link text, the text beside the box shows it
 * underlined and taps on it go to the check listener's onLinkClicked; without one, the text keeps
 * the layout's own label and a tap on it toggles the box.
 */
public class FeedbackDialog extends ChoiceDialog {

	private String message;
	private final String linkText;
	private CheckListener checkListener;
	private TextView contentText;

	public FeedbackDialog() {
		this(null, null, null, null, null);
	}

	public FeedbackDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener,
			String linkText) {
		super(title, null, buttonText, null, listener, null);
		this.message = message;
		this.linkText = linkText;
	}

	public void setCheckListener(CheckListener checkListener) {
		this.checkListener = checkListener;
	}

	/**
	 * Replaces the message given to the constructor, also while the dialog is showing.
	 */
	public void setMessage(String message) {
		this.message = message;
		if (contentText != null) {
			contentText.setText(message);
		}
	}

	@Override
	protected void setContent(AlertDialog.Builder builder) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.elite_turkish_info_checkbox_dialog, null);
		contentText = (TextView) view.findViewById(R.id.content);
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.input_chkbox);
		TextView checkText = (TextView) view.findViewById(R.id.cbText);

		contentText.setText(message);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (checkListener != null) {
					checkListener.onCheckedChanged(isChecked);
				}
			}
		});

		if (linkText != null) {
			checkText.setText(linkText);
			checkText.setPaintFlags(checkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			checkText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkListener != null) {
						checkListener.onLinkClicked();
					}
				}
			});
		} else {
			checkText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox.toggle();
				}
			});
		}

		builder.setView(view);
	}

	@Override
	public void onDestroyView() {
		contentText = null;
		super.onDestroyView();
	}
}
