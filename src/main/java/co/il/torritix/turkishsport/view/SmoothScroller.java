package co.il.torritix.turkishsport.view;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

//
// scroller with a fixed scroll duration, installed into SmoothScollViewPager
// 
public class SmoothScroller extends Scroller{
	final SmoothScollViewPager mPager;
	
	public SmoothScroller(SmoothScollViewPager pager, Context context) {
		// The decelerating interpolator slows the movement toward the end of the fixed duration.
		super(context, new DecelerateInterpolator());
		mPager = pager;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// ignore the given duration, always scroll for 700 ms
		super.startScroll(startX, startY, dx, dy, 700 );
	}
	
}
