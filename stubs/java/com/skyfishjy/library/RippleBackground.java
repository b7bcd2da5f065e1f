// Stand-in for android-ripple-background's RippleBackground (com.skyfishjy.library), written from
// the project's callers: a RelativeLayout that, once started, draws rings growing out from its
// centre behind its children, over and over.
package com.skyfishjy.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {

	private static final int RIPPLE_COUNT = 3;
	private static final long RIPPLE_DURATION = 3000;
	private static final int RIPPLE_COLOR = 0x66FFFFFF;

	private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean running;
	private long startTime;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (running) {
				invalidate();
				postDelayed(this, 16);
			}
		}
	};

	public RippleBackground(Context context) {
		super(context);
		init();
	}

	public RippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setWillNotDraw(false);
		ripplePaint.setStyle(Paint.Style.FILL);
		ripplePaint.setColor(RIPPLE_COLOR);
	}

	public void startRippleAnimation() {
		if (!running) {
			running = true;
			startTime = SystemClock.uptimeMillis();
			post(frame);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (running) {
			post(frame);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(frame);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!running) {
			return;
		}
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float elapsed = (SystemClock.uptimeMillis() - startTime) / (float) RIPPLE_DURATION;
		for (int i = 0; i < RIPPLE_COUNT; i++) {
			float phase = (elapsed + i / (float) RIPPLE_COUNT) % 1f;
			ripplePaint.setAlpha((int) (Color.alpha(RIPPLE_COLOR) * (1f - phase)));
			canvas.drawCircle(cx, cy, maxRadius * phase, ripplePaint);
		}
	}
}
