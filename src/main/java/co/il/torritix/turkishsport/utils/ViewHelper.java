package co.il.torritix.turkishsport.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Small view effects.
 */
public final class ViewHelper {

	private static final long FADE_DURATION = 300;

	private ViewHelper() {
	}

	/**
	 * Takes the view out of the layout (GONE) at once. It still fades out on screen, because a
	 * parent keeps drawing a child while the child has an animation.
	 */
	public static void hide(View view) {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(FADE_DURATION);
		view.startAnimation(fadeOut);
		view.setVisibility(View.GONE);
	}
}
