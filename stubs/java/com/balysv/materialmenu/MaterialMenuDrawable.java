// Stand-in for material-menu's MaterialMenuDrawable (com.balysv.materialmenu), written from the
// project's callers: a drawable that shows a menu icon as three lines (BURGER) or a back arrow
// (ARROW) and turns from one into the other over a short transition.
package com.balysv.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;

public class MaterialMenuDrawable extends android.graphics.drawable.Drawable {

	public enum IconState {
		BURGER, ARROW
	}

	static final long TRANSFORMATION_DURATION = 200;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private IconState state = IconState.BURGER;
	private IconState fromState = IconState.BURGER;
	private long transformationStart;

	MaterialMenuDrawable(int color, float strokeWidth, int size) {
		this.size = size;
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
	}

	IconState getIconState() {
		return state;
	}

	/** Starts the transition from the shown icon to the given one. */
	void animateIconState(IconState target) {
		// An unfinished transition starts again from the nearer of the two shapes.
		fromState = currentShape() >= 0.5f ? IconState.ARROW : IconState.BURGER;
		state = target;
		transformationStart = SystemClock.uptimeMillis();
		invalidateSelf();
	}

	/** True while the icon is turning from one state into the other. */
	public boolean isAnimating() {
		return fromState != state && SystemClock.uptimeMillis() - transformationStart < TRANSFORMATION_DURATION;
	}

	/** 0 = burger, 1 = arrow, in between while animating. */
	private float currentShape() {
		float target = state == IconState.ARROW ? 1f : 0f;
		if (!isAnimating()) {
			return target;
		}
		float from = fromState == IconState.ARROW ? 1f : 0f;
		float t = (SystemClock.uptimeMillis() - transformationStart) / (float) TRANSFORMATION_DURATION;
		return from + (target - from) * t;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float side = Math.min(b.width(), b.height()) * 0.6f;
		float cx = b.exactCenterX();
		float cy = b.exactCenterY();
		float half = side / 2f;
		float gap = side / 3f;
		float s = currentShape();

		float head = half * 0.8f;

		// Middle line: the arrow's shaft.
		canvas.drawLine(cx - half, cy, cx + half, cy, paint);
		// Top and bottom lines turn from the burger's outer lines into the arrow's two heads.
		float endX = lerp(cx + half, cx - half + head, s);
		canvas.drawLine(cx - half, lerp(cy - gap, cy, s), endX, lerp(cy - gap, cy - head, s), paint);
		canvas.drawLine(cx - half, lerp(cy + gap, cy, s), endX, lerp(cy + gap, cy + head, s), paint);

		if (isAnimating()) {
			invalidateSelf();
		}
	}

	private static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
