package co.il.torritix.turkishsport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;

/**
 * A message with a checkbox and one button. With a link text, the text beside the box shows it
 * underlined and taps on it go to the check listener's onLinkClicked; without one, the text keeps
 * the layout's own label and a tap on it toggles the box.
 */
public class FeedbackDialog extends DialogFragment {

	private final String title;
	private String message;
	private final String buttonText;
	private final DialogInterface.OnClickListener listener;
	private final String linkText;
	private CheckListener checkListener;
	private TextView contentText;

	public FeedbackDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener,
			String linkText) {
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
		this.listener = listener;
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
	public Dialog onCreateDialog(Bundle savedInstanceState) {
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

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// An empty title shows no title bar at all.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		builder.setView(view);
		builder.setPositiveButton(buttonText, listener);
		return builder.create();
	}

	@Override
	public void onDestroyView() {
		contentText = null;
		super.onDestroyView();
	}
}
