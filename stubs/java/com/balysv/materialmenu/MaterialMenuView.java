// Stand-in for material-menu's MaterialMenuView (com.balysv.materialmenu), written from the
// project's callers: a view that shows a MaterialMenuDrawable and switches it between BURGER and
// ARROW.
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MaterialMenuView extends View {

	private static final int ICON_SIZE_DP = 40;
	private static final float STROKE_WIDTH_DP = 2f;

	private final MaterialMenuDrawable drawable;

	public MaterialMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaterialMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		// Colour, stroke width and size are fixed here, and the attrs go only to View; the
		// library's view reads these from its own styled attributes.
		drawable = new MaterialMenuDrawable(Color.DKGRAY, STROKE_WIDTH_DP * density, (int) (ICON_SIZE_DP * density + 0.5f));
		drawable.setCallback(this);
	}

	/** Turns the icon into the given state with a short transition. */
	public void animateState(MaterialMenuDrawable.IconState state) {
		drawable.animateIconState(state);
		invalidate();
	}

	public MaterialMenuDrawable.IconState getState() {
		return drawable.getIconState();
	}

	public MaterialMenuDrawable getDrawable() {
		return drawable;
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == drawable || super.verifyDrawable(who);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = drawable.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight();
		int height = drawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		drawable.draw(canvas);
	}
}
