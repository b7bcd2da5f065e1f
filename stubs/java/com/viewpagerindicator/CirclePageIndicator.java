// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), written from the
// project's callers: a row of dots, one per page of the bound ViewPager, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements PageIndicator {

	private static final int FILL_COLOR = 0xFFFFFFFF;
	private static final int PAGE_COLOR = 0x66FFFFFF;
	private static final int STROKE_COLOR = 0xFFDDDDDD;

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	private ViewPager viewPager;
	private PagerAdapter observedAdapter;
	private int currentPage;

	private final DataSetObserver pagesObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
			invalidate();
		}
	};

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			invalidate();
		}
	};

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 3 * density;
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(PAGE_COLOR);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(STROKE_COLOR);
		strokePaint.setStrokeWidth(density);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(FILL_COLOR);
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(pagesObserver);
			observedAdapter = null;
		}
		viewPager = view;
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(pageListener);
			observedAdapter = viewPager.getAdapter();
			if (observedAdapter != null) {
				observedAdapter.registerDataSetObserver(pagesObserver);
			}
			currentPage = viewPager.getCurrentItem();
		}
		requestLayout();
		invalidate();
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		currentPage = item;
		invalidate();
	}

	private int pageCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = pageCount();
		int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
		int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = pageCount();
		if (count == 0) {
			return;
		}
		float step = 3 * radius;
		float rowWidth = count * 2 * radius + (count - 1) * radius;
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + i * step;
			canvas.drawCircle(cx, cy, radius, pagePaint);
			canvas.drawCircle(cx, cy, radius, strokePaint);
		}
		int current = Math.max(0, Math.min(count - 1, currentPage));
		canvas.drawCircle(left + current * step, cy, radius, fillPaint);
	}
}
