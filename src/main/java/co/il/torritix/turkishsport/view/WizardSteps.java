/*
 * Wizard step indicator with four numbered circles and separators. The default background and text
 * colors of each circle are saved at inflation, and the circles are restyled for the current step.
 * The step comes from the first styleable attribute, default 1, and later from setProgress.
 * updateStepStyles first restores the saved look, then greys the earlier steps and fills the
 * current one red. setTwoSteps hides or shows steps three and four and the sep2/sep3 separators,
 * and leaves the step styling alone.
 */
package co.il.torritix.turkishsport.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.StyleableAttributes;
import co.il.torritix.turkishsport.fonts.FontLoader;

public class WizardSteps extends LinearLayout{

	private LayoutInflater inflater;
	private TextView oneText;
	private TextView twoText;
	private TextView threeText;
	private TextView fourText;
	/**
	 * 1-based step number; only 1 to 4 change the styling.
	 */
	private int step=1;
	private View sep3;
	private View sep2;
	private Drawable[] defaultBackgrounds;
	private ColorStateList[] defaultColors;

	public WizardSteps(Context context) {
		super(context);
		inflater = LayoutInflater.from( context );
		initView(null);
	}

	public WizardSteps(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from( context );
		initView(attrs);
	}
	
	public void initView(AttributeSet attrs)
	{
		if (!isInEditMode()) {
			if ( attrs != null ) {
				TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.WizardStepsProgress);
				// Reads index 0 of StyleableAttributes.WizardStepsProgress; without the attribute
				// the wizard starts at step 1.
				step = a.getInt(0, 1);
				a.recycle();
			}
			
			View v = inflater.inflate(R.layout.elite_turkish_wizard_steps_indicator,this,true);
			oneText = (TextView) v.findViewById(R.id.oneText);
			twoText= (TextView) v.findViewById(R.id.twoText);
			threeText=(TextView) v.findViewById(R.id.threeText);
			fourText=(TextView) v.findViewById(R.id.fourText);
			sep2 = v.findViewById(R.id.sep2);
			sep3 = v.findViewById(R.id.sep3);
			// Saved before any restyling, in the same order as the texts array in resetStepStyles,
			// so index i always restores circle i.
			defaultBackgrounds = new Drawable[]{ oneText.getBackground(), twoText.getBackground(), threeText.getBackground(), fourText.getBackground() };
			defaultColors = new ColorStateList[]{ oneText.getTextColors(), twoText.getTextColors(), threeText.getTextColors(), fourText.getTextColors() };

			// load the font
			FontLoader fontLoader = new FontLoader( getContext() );
			oneText.setTypeface(fontLoader.getRegularTypeface());
			twoText.setTypeface(fontLoader.getRegularTypeface());
			threeText.setTypeface(fontLoader.getRegularTypeface());
			fourText.setTypeface(fontLoader.getRegularTypeface());

			// Applies the starting step now, since setProgress restyles only when the value
			// changes.
			updateStepStyles();
		}
	}
	
	/**
	 * true hides the third and fourth circles and the sep2/sep3 separators; false shows them
	 * again. The current step and its colors are not changed.
	 */
	public void setTwoSteps(boolean flag){

		if(flag){
			threeText.setVisibility(View.GONE);
			fourText.setVisibility(View.GONE);
			sep2.setVisibility(View.GONE);
			sep3.setVisibility(View.GONE);
		}
		else{
			threeText.setVisibility(View.VISIBLE);
			fourText.setVisibility(View.VISIBLE);
			sep2.setVisibility(View.VISIBLE);
			sep3.setVisibility(View.VISIBLE);
		}
	}

	private void updateStepStyles()
	{
		// Out-of-range values skip both the reset and every branch below. setProgress(5) after
		// step 3 leaves step 3's look on screen.
		if ( step >= 1 && step <= 4 ) {
			resetStepStyles();
		}
		// Step 1 needs nothing beyond the reset, because the layout's own styling is the step-1
		// look.
		if ( step == 1 ) {
			
		} else if ( step == 2 ) {
			// Each later step greys every circle before it and fills its own circle red with white
			// text; step 2 changes only the first two circles.
			oneText.setBackgroundResource( R.drawable.elite_turkish_wizard_circle_grey_fill);
			oneText.setTextColor( getResources().getColor( R.color.elite_grey_more_light ));
			twoText.setBackgroundResource( R.drawable.elite_turkish_wizard_circle_red_fill );
			twoText.setTextColor( getResources().getColor( R.color.elite_white ));
		} else if ( step == 3 ) {
			oneText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_grey_fill);
			oneText.setTextColor(getResources().getColor(R.color.elite_grey_more_light));
			twoText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_grey_fill);
			twoText.setTextColor(getResources().getColor(R.color.elite_grey_more_light));
			threeText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
			threeText.setTextColor(getResources().getColor(R.color.elite_white));
		} else if ( step == 4 ) {
			oneText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_grey_fill);
			oneText.setTextColor(getResources().getColor(R.color.elite_grey_more_light));
			twoText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_grey_fill);
			twoText.setTextColor(getResources().getColor(R.color.elite_grey_more_light));
			threeText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_grey_fill);
			threeText.setTextColor(getResources().getColor(R.color.elite_grey_more_light));
			fourText.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
			fourText.setTextColor(getResources().getColor(R.color.elite_white));
		}

	}

	private void resetStepStyles()
	{
		// Restores the backgrounds and colors captured in initView, clearing the previous step's
		// grey and red fills before the next step is drawn.
		TextView[] texts = { oneText, twoText, threeText, fourText };
		for ( int i = 0; i < texts.length; i++ ) {
			texts[i].setBackgroundDrawable( defaultBackgrounds[i] );
			texts[i].setTextColor( defaultColors[i] );
		}
	}

	public void setProgress( int step ) {
		// Setting the same step again does nothing; a new step goes through updateStepStyles,
		// which resets first, so moving back from 4 to 2 restores circles three and four.
		if ( this.step != step ) {
			this.step = step;
			updateStepStyles();
		}
	}

}
