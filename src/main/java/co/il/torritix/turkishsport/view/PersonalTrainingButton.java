/*
 * Dashboard button with a ring progress drawable, a next-training info panel and a ripple.
 * showProgress(true) reveals the panel and builds a fresh bronze ring behind the progress image.
 * setProgressAndStartAnimation sweeps that ring from zero to the given value, and when the sweep
 * ends the ripple starts, so the two effects run one after the other. progressDrawable is created
 * only by showProgress(true) and stays null until then.
 */
package co.il.torritix.turkishsport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.nineoldandroids.animation.ObjectAnimator;
import com.belnero.circularprogressdrawable.CircularProgressDrawable;
import com.skyfishjy.library.RippleBackground;

public class PersonalTrainingButton extends RelativeLayout {

	private LayoutInflater inflater;
	private CircularProgressDrawable progressDrawable;
	private Button button;
	private ImageView progressImage;
	private LinearLayout infoContainer;
	private TextView titleText;
	private TextView valueText;
	RippleBackground ripple;

	public PersonalTrainingButton(Context context) {
		super(context);
		inflater = LayoutInflater.from( context );
		initView(null);
	}

	public PersonalTrainingButton( Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from( context );
		initView(attrs);
	}

	public PersonalTrainingButton( Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from( context );
		initView(attrs);
	}

	private void initView(AttributeSet attrs)
	{
		if (!isInEditMode()) {
			setClickable(true);
			// Inflated into this view, so each lookup below finds the children that were just
			// added.
			View v = inflater.inflate(R.layout.elite_turkish_dashboard_personal_training_button_layout,this,true);
			button = (Button) v.findViewById(R.id.startPersonalTrainingButton);
			progressImage = (ImageView) v.findViewById(R.id.progressPersonalTrainingImage);
			infoContainer = (LinearLayout) v.findViewById(R.id.trainingInfoContainer);
			titleText = (TextView) v.findViewById(R.id.nextTrainingTitle);
			valueText = (TextView) v.findViewById(R.id.nextTrainingValue);
			ripple = (RippleBackground)findViewById(R.id.rippleContent);
		}
	}
	
	/**
	 * The NewApi lint check is suppressed because the setBackground call is guarded by the SDK
	 * check inside.
	 */
	@SuppressLint("NewApi")
	public void showProgress( boolean show ) {
		
		if ( show ) {
			infoContainer.setVisibility( View.VISIBLE );
			// Each call builds a new drawable, so any progress on the previous one is discarded
			// and later animations act on this one.
			progressDrawable = new CircularProgressDrawable.Builder()
		            .setRingWidth(getResources().getDimensionPixelOffset( R.dimen.dashboard_personal_training_ring_width ))
		            .setOutlineColor(getResources().getColor(android.R.color.transparent))
		            .setRingColor(getResources().getColor(R.color.elite_bronze))
		            .setCenterColor(getResources().getColor(android.R.color.transparent))
		            .create();
			
			 // setBackground exists from JELLY_BEAN (API 16); earlier versions need
			 // setBackgroundDrawable.
			 if ( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN ) {
				 progressImage.setBackgroundDrawable( progressDrawable );
			 } else {
				 progressImage.setBackground( progressDrawable );
			 }
		}
		else {
			// Hiding only collapses the panel; the ring drawable stays on the progress image.
			infoContainer.setVisibility( View.GONE );
		}
	}
	
	/**
	 * Set the value of the next training
	 */
	public void setNextTrainingText( String text ) {
		// Only the value text changes; the title text comes from the layout.
		valueText.setText( text );
	}

	public void setProgressAndStartAnimation( float progress ) {
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		// Animates from 0f on the drawable last built by showProgress, so the ring restarts from
		// empty on every call.
		ObjectAnimator completionLong1 = ObjectAnimator.ofFloat( progressDrawable, "progress", new float[] { 0f, progress });
		completionLong1.setDuration(1500);
		completionLong1.setInterpolator( new AccelerateDecelerateInterpolator() );
		// Of the four callbacks, only onAnimationEnd does anything: it hands off to ripple.
		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
			}
			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
			}
			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
				// Starting the ripple here makes it follow the 1500 ms ring sweep instead of
				// running at the same time.
				ripple.startRippleAnimation();
			}
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
			}
		});
		animatorSet.playTogether(completionLong1);
		animatorSet.start();
	}

	/**
	 * Needs the children from initView, so it only works outside edit mode.
	 */
	public void applyTypeface() {
		FontLoader fontLoader = new FontLoader( getContext() );
		button.setTypeface( fontLoader.getBoldTypeface());
		titleText.setTypeface( fontLoader.getRegularTypeface()); 
		valueText.setTypeface( fontLoader.getRegularTypeface() );
	}
	
	public Button getButton() {
		return button;
	}
}
