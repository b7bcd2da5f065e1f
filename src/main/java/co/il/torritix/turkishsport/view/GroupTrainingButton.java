/*
 * Compound dashboard button that inflates its own layout into this RelativeLayout: a button, an
 * info container with title and value texts, and a ripple background. Callers set fonts with
 * applyTypeface, toggle the info container and ripple with showProgress, and write a two-part
 * label with setTitleAndSubtitle. In the layout editor nothing is inflated, so every child field
 * stays null there and these methods would have nothing to act on.
 */
package co.il.torritix.turkishsport.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.skyfishjy.library.RippleBackground;

public class GroupTrainingButton extends RelativeLayout {

	private LayoutInflater inflater;
	private Button button;
	private LinearLayout infoContainer;
	private TextView titleText;
	private TextView valueText;
	private RippleBackground ripple;

	public GroupTrainingButton(Context context) {
		super(context);
		// inflater has to be assigned before initView, which uses it; the other constructors keep
		// the same order.
		inflater = LayoutInflater.from( context );
		initView(null);
	}

	public GroupTrainingButton( Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from( context );
		initView(attrs);
	}

	public GroupTrainingButton( Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from( context );
		initView( attrs);
	}

	public void initView(AttributeSet attrs)
	{
		// Skipped in the layout editor, so the preview shows an empty layout.
		if (!isInEditMode()) {
			setClickable(true);
			// With attachToRoot true, inflate returns this view itself, so the lookups below
			// search the freshly added children.
			View v = inflater.inflate(R.layout.elite_turkish_dashboard_group_training_button_layout,this,true);
			button = (Button) v.findViewById(R.id.startPersonalTrainingButton);
			infoContainer = (LinearLayout) v.findViewById(R.id.trainingInfoContainer);
			titleText = (TextView) v.findViewById(R.id.nextTrainingTitle);
			valueText = (TextView) v.findViewById(R.id.nextTrainingValue);
			ripple = (RippleBackground)findViewById(R.id.rippleContent);
		}
	}

	/**
	 * Needs the children from initView, so it only works outside edit mode.
	 */
	public void applyTypeface() {
		FontLoader fontLoader = new FontLoader( getContext() );
		button.setTypeface(fontLoader.getBoldTypeface());
		titleText.setTypeface(fontLoader.getRegularTypeface()); 
		valueText.setTypeface(fontLoader.getRegularTypeface());
	}
	
	
	/**
	 * Showing reveals the info container and starts the ripple. Hiding collapses the container and
	 * puts back the plain title, dropping any subtitle set by setTitleAndSubtitle.
	 */
	public void showProgress(boolean isActive) {
		if ( isActive ) {
			infoContainer.setVisibility(View.VISIBLE);
			ripple.startRippleAnimation();
		} else {
			infoContainer.setVisibility(View.GONE);
			String originalText = getContext().getString( R.string.elite_turkish_dashboard_group_training_title  );
			getButton().setText( originalText );
		}
	}
	
	public void setActive(boolean isActive) {
	}


	/**
	 * sets the button text: the title, then the two given lines in a smaller black font
	 * @param string1 - first line under the title
	 * @param string2 - second line under the title, may be null
	 */
	public void setTitleAndSubtitle(String string1, String string2) {
		String bodyText 			= string1+"\n"+(string2 == null ? "" : string2); 
		String original 			= getContext().getString( R.string.elite_turkish_dashboard_group_training_title );
		String buttonString 		= original + "\n" + bodyText;
		Spannable dataSpannable 	= new SpannableString( buttonString );
		// Skips the title and its newline. With title "Go", string1 "Mon" and string2 "9:00", the
		// text is "Go\nMon\n9:00", start is 3 and end is 3 + 8 = 11, so the span covers the whole
		// body.
		int start 					= original.length() + 1;
		int end 					= start + bodyText.length();
		// Both spans are exclusive at each end, so they cover exactly start to end and do not grow
		// if text is later inserted at either edge.
		dataSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dataSpannable.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getButton().setText(dataSpannable);
	}
	

	/**
	 * Null in edit mode, because initView inflates nothing there.
	 */
	public Button getButton() {
		return button;
	}
}
