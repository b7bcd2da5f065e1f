/*
 * Compound button that inflates a red circle button with an image behind it. The image's
 * background is a ring progress drawable built once in initView, and setProgressAndStartAnimation
 * sweeps that ring from zero up to the requested value. Outside edit mode, all three child fields
 * are set during construction. In the editor they stay null, so the other methods need a real run.
 */
package co.il.torritix.turkishsport.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.nineoldandroids.animation.ObjectAnimator;
import com.belnero.circularprogressdrawable.CircularProgressDrawable;

/**
 * On demand button with circle progress 
 *
 */
public class OnDemandButton extends RelativeLayout {
	/**
	 * main layout inflater
	 */
	private LayoutInflater inflater;
	private CircularProgressDrawable progressDrawable;
	private Button button;
	private ImageView progressImage;


	public OnDemandButton(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		initView(null);
	}

	public OnDemandButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		initView(attrs);
	}

	public OnDemandButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
		initView(attrs);
	}

	/**
	 * The annotation allows the setBackground call below; the SDK check still routes older devices
	 * to setBackgroundDrawable.
	 */
	@TargetApi( android.os.Build.VERSION_CODES.JELLY_BEAN )
	private void initView(AttributeSet attrs)
	{
		if (!isInEditMode()) {
			setClickable(true);
			View v = inflater.inflate(R.layout.elite_turkish_dashboard_ondemand_button_layout,this,true);
			button = (Button) v.findViewById(R.id.startTrainingButton);
			progressImage = (ImageView) v.findViewById(R.id.progressPersonalTrainingImage);
			button.setBackgroundResource( R.drawable.elite_turkish_normal_red_circle_strings_large );
			
			// The outline and centre are transparent, so only the bronze ring of the configured
			// width is drawn over the image.
			progressDrawable = new CircularProgressDrawable.Builder()
		            .setRingWidth( getResources().getDimensionPixelOffset( R.dimen.dashboard_personal_training_ring_width ))
		            .setOutlineColor(getResources().getColor(android.R.color.transparent))
		            .setRingColor(getResources().getColor(R.color.elite_bronze))
		            .setCenterColor(getResources().getColor(android.R.color.transparent))
		            .create();
			
			 // setBackground exists from JELLY_BEAN (API 16); earlier versions get the older
			 // setBackgroundDrawable.
			 if ( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN ) {
				 progressImage.setBackgroundDrawable( progressDrawable );
			 } else {
				 progressImage.setBackground( progressDrawable );
			 }
		}
	}

	public void setProgressAndStartAnimation( float progress ) {
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		// The animator sets the drawable's "progress" property by name. Because it always starts
		// from 0f, each call redraws the ring from empty.
		ObjectAnimator completionLong1 = ObjectAnimator.ofFloat( progressDrawable, "progress", new float[] { 0f, progress });
		// Each sweep lasts 1500 ms and speeds up, then slows down, whatever the target value.
		completionLong1.setDuration(1500);
		completionLong1.setInterpolator( new AccelerateDecelerateInterpolator() );
		animatorSet.playTogether(completionLong1);
		animatorSet.start();
	}

	public void applyTypeface() {
		FontLoader fontLoader = new FontLoader( getContext() );
		button.setTypeface( fontLoader.getBoldTypeface());
	}
	
	public Button getButton() {
		return button;
	}

	/**
	 * Reads the drawable's current value, which is somewhere between 0 and the target while a
	 * sweep is running.
	 */
	public float getProgress() {
		return progressDrawable.getProgress();
	}

	public void setText(String string) {
		button.setText(string);
	}
	
	

}
