/*
 * ViewPager that can ignore touches: while paging is disabled, both touch handlers return false,
 * so swipes neither turn pages nor are taken from child views.
 */
package co.il.torritix.turkishsport.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//
// view pager whose swiping can be turned off
// 
public class NoSwipeCustomViewPager extends ViewPager {

	private boolean pagingEnabled=false;

	public NoSwipeCustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The field's initializer is false, but this constructor enables paging.
		pagingEnabled=true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.pagingEnabled ? super.onTouchEvent(event) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.pagingEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	public  void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled=pagingEnabled;
	}
}
