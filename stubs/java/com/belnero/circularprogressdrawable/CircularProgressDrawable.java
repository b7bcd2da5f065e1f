// Stand-in for CircularProgressDrawable (com.belnero.circularprogressdrawable), written from the
// project's callers: a round drawable with a filled centre, an outline ring and a ring arc that
// grows clockwise from the top with the progress (0 to 1). The "progress" property is animated
// through setProgress/getProgress.
package com.belnero.circularprogressdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircularProgressDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();
	private final int ringWidth;
	private final int outlineColor;
	private final int ringColor;
	private final int centerColor;
	private float progress;
	private int alpha = 255;

	CircularProgressDrawable(int ringWidth, int outlineColor, int ringColor, int centerColor) {
		this.ringWidth = ringWidth;
		this.outlineColor = outlineColor;
		this.ringColor = ringColor;
		this.centerColor = centerColor;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidateSelf();
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float size = Math.min(b.width(), b.height());
		float half = ringWidth / 2f;
		float left = b.exactCenterX() - size / 2f;
		float top = b.exactCenterY() - size / 2f;
		ring.set(left + half, top + half, left + size - half, top + size - half);

		paint.setStyle(Paint.Style.FILL);
		setPaintColor(centerColor);
		canvas.drawOval(ring, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringWidth);
		setPaintColor(outlineColor);
		canvas.drawOval(ring, paint);

		setPaintColor(ringColor);
		canvas.drawArc(ring, -90f, 360f * Math.max(0f, Math.min(1f, progress)), false, paint);
	}

	private void setPaintColor(int color) {
		paint.setColor(color);
		paint.setAlpha(Color.alpha(color) * alpha / 255);
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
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

	public static class Builder {
		private int ringWidth;
		private int outlineColor;
		private int ringColor;
		private int centerColor;

		public Builder setRingWidth(int ringWidth) {
			this.ringWidth = ringWidth;
			return this;
		}

		public Builder setOutlineColor(int outlineColor) {
			this.outlineColor = outlineColor;
			return this;
		}

		public Builder setRingColor(int ringColor) {
			this.ringColor = ringColor;
			return this;
		}

		public Builder setCenterColor(int centerColor) {
			this.centerColor = centerColor;
			return this;
		}

		public CircularProgressDrawable create() {
			return new CircularProgressDrawable(ringWidth, outlineColor, ringColor, centerColor);
		}
	}
}
