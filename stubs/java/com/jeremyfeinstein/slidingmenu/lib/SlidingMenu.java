// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), written from the
// project's callers: a left menu behind the content that toggles open and closed.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds two frames: the menu (behind, on the left) and the content (above). When the menu shows,
 * the content moves right so that the menu is visible, leaving the behind offset of the content
 * on screen. A tap on that visible part of the content closes the menu.
 */
public class SlidingMenu extends ViewGroup {

	private static final long SLIDE_DURATION = 250;

	private final FrameLayout behindFrame;
	private final FrameLayout aboveFrame;
	private final Paint fadePaint = new Paint();

	private boolean menuShowing;
	/** 0 = content covers the menu, 1 = menu fully open. */
	private float openFraction;
	private float slideFrom;
	private long slideStart;

	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private boolean closingTap;

	private final Runnable slideStep = new Runnable() {
		@Override
		public void run() {
			float target = menuShowing ? 1f : 0f;
			float t = (SystemClock.uptimeMillis() - slideStart) / (float) SLIDE_DURATION;
			if (t >= 1f) {
				setOpenFraction(target);
			} else {
				setOpenFraction(slideFrom + (target - slideFrom) * t);
				postDelayed(this, 16);
			}
		}
	};

	public SlidingMenu(Context context) {
		super(context);
		behindFrame = new FrameLayout(context);
		aboveFrame = new FrameLayout(context);
		addView(behindFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(aboveFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behindFrame.setVisibility(View.INVISIBLE);
		fadePaint.setColor(Color.BLACK);
	}

	/** Puts the view shown above the menu (the activity's content). */
	public void setContent(View content) {
		aboveFrame.removeAllViews();
		aboveFrame.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the view shown behind the content (the menu). */
	public void setMenu(View menu) {
		behindFrame.removeAllViews();
		behindFrame.addView(menu, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** How much of the content stays on screen while the menu is open. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** How dark the menu is drawn while it is covered (0 none, 1 black). */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	/** Ignored; this stand-in opens the menu only through toggle. */
	public void setTouchModeAbove(int mode) {
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** Opens the menu when it is closed and closes it when it is open. */
	public void toggle(boolean animate) {
		menuShowing = !menuShowing;
		removeCallbacks(slideStep);
		if (animate) {
			slideFrom = openFraction;
			slideStart = SystemClock.uptimeMillis();
			post(slideStep);
		} else {
			setOpenFraction(menuShowing ? 1f : 0f);
		}
	}

	private void setOpenFraction(float fraction) {
		openFraction = fraction;
		behindFrame.setVisibility(fraction > 0f ? View.VISIBLE : View.INVISIBLE);
		requestLayout();
		invalidate();
	}

	private int behindWidth(int width) {
		return Math.max(0, width - behindOffset);
	}

	private int contentLeft() {
		return (int) (openFraction * behindWidth(getWidth()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		behindFrame.measure(MeasureSpec.makeMeasureSpec(behindWidth(width), MeasureSpec.EXACTLY), heightSpec);
		aboveFrame.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		behindFrame.layout(0, 0, behindWidth(width), height);
		int left = contentLeft();
		aboveFrame.layout(left, 0, left + width, height);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (child == behindFrame && openFraction > 0f) {
			int left = contentLeft();
			int alpha = (int) (255 * fadeDegree * (1f - openFraction));
			if (alpha > 0) {
				fadePaint.setAlpha(alpha);
				canvas.drawRect(0, 0, left, getHeight(), fadePaint);
			}
			if (shadowDrawable != null && shadowWidth > 0) {
				shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
				shadowDrawable.draw(canvas);
			}
		}
		return result;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the menu is open the content does not take touches: a tap on it closes the menu.
		return menuShowing && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() >= contentLeft();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			closingTap = menuShowing && ev.getX() >= contentLeft();
			return closingTap;
		case MotionEvent.ACTION_UP:
			if (closingTap && menuShowing) {
				toggle(true);
			}
			closingTap = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			closingTap = false;
			return true;
		default:
			return closingTap;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(slideStep);
		setOpenFraction(menuShowing ? 1f : 0f);
		super.onDetachedFromWindow();
	}
}
