package co.il.torritix.turkishsport.animations;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view by changing the width and height of its layout params, from the given
 * start size to the given end size (in pixels), over a fixed duration.
 */
public class BarAnimation extends Animation {

	private static final long DURATION = 500;

	private final View view;
	private final float fromWidth;
	private final float fromHeight;
	private final float toWidth;
	private final float toHeight;

	public BarAnimation(View view, float fromWidth, float fromHeight, float toWidth, float toHeight) {
		this.view = view;
		this.fromWidth = fromWidth;
		this.fromHeight = fromHeight;
		this.toWidth = toWidth;
		this.toHeight = toHeight;
		setDuration(DURATION);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
		params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		view.setLayoutParams(params);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
