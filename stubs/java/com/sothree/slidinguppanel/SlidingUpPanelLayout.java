// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (com.sothree.slidinguppanel, 2.0.2
// names), written from the project's callers: a layout with a main view and a panel that slides
// over it between collapsed, anchored and expanded.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The first child is the main view, the second the panel. Collapsed, only panelHeight of the
 * panel shows at the bottom (or at the top with android:gravity="top"); expanded, the whole panel
 * shows. A tap on the drag view (the panel itself when none is set) toggles the panel; dragging it
 * moves the panel and it settles at the nearest state. The layout attributes panelHeight,
 * anchorPoint and dragView are read from the app's SlidingUpPanelLayout styleable.
 */
public class SlidingUpPanelLayout extends ViewGroup {

	/** Callbacks while the panel moves and when it comes to rest. */
	public interface PanelSlideListener {
		void onPanelSlide(View panel, float slideOffset);

		void onPanelCollapsed(View panel);

		void onPanelExpanded(View panel);

		void onPanelAnchored(View panel);

		void onPanelHidden(View panel);
	}

	private enum SlideState {
		EXPANDED, COLLAPSED, ANCHORED
	}

	private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
	private static final long SETTLE_DURATION = 300;

	private int panelHeight;
	/** Offset of the anchored state; 1 means no anchored state. */
	private float anchorPoint = 1f;
	private int dragViewResId = -1;
	private boolean slidingUp = true;

	private View dragView;
	private PanelSlideListener panelSlideListener;
	private SlideState slideState = SlideState.COLLAPSED;
	/** 0 = collapsed, 1 = expanded. */
	private float slideOffset;

	private float settleFrom;
	private float settleTo;
	private long settleStart;
	private boolean settling;

	private final int touchSlop;
	private float downY;
	private float downOffset;
	private boolean downInDragView;
	private boolean dragging;

	private final OnClickListener toggleListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (slideState == SlideState.COLLAPSED) {
				settleTo(anchorPoint < 1f ? anchorPoint : 1f);
			} else {
				collapsePanel();
			}
		}
	};

	private final Runnable settleStep = new Runnable() {
		@Override
		public void run() {
			float t = (SystemClock.uptimeMillis() - settleStart) / (float) SETTLE_DURATION;
			if (t >= 1f) {
				settling = false;
				setSlideOffset(settleTo);
				comeToRest();
			} else {
				setSlideOffset(settleFrom + (settleTo - settleFrom) * t);
				postDelayed(this, 16);
			}
		}
	};

	public SlidingUpPanelLayout(Context context) {
		this(context, null);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
		if (attrs != null) {
			TypedArray gravity = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.gravity });
			slidingUp = (gravity.getInt(0, Gravity.BOTTOM) & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP;
			gravity.recycle();
			TypedArray a = context.obtainStyledAttributes(attrs, co.il.torritix.turkishsport.R.styleable.SlidingUpPanelLayout);
			panelHeight = a.getDimensionPixelSize(co.il.torritix.turkishsport.R.styleable.SlidingUpPanelLayout_panelHeight, panelHeight);
			anchorPoint = a.getFloat(co.il.torritix.turkishsport.R.styleable.SlidingUpPanelLayout_anchorPoint, 1f);
			dragViewResId = a.getResourceId(co.il.torritix.turkishsport.R.styleable.SlidingUpPanelLayout_dragView, -1);
			a.recycle();
		}
		if (anchorPoint <= 0f || anchorPoint > 1f) {
			anchorPoint = 1f;
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (dragView == null) {
			View found = dragViewResId != -1 ? findViewById(dragViewResId) : null;
			setDragView(found != null ? found : getPanel());
		}
	}

	public void setPanelSlideListener(PanelSlideListener listener) {
		panelSlideListener = listener;
	}

	/** Sets the view whose taps toggle the panel and from which the panel can be dragged. */
	public void setDragView(View view) {
		if (dragView != null) {
			dragView.setOnClickListener(null);
			dragView.setClickable(false);
		}
		dragView = view;
		if (dragView != null) {
			dragView.setOnClickListener(toggleListener);
		}
	}

	public boolean isPanelExpanded() {
		return slideState == SlideState.EXPANDED;
	}

	public boolean isPanelAnchored() {
		return slideState == SlideState.ANCHORED;
	}

	public boolean collapsePanel() {
		settleTo(0f);
		return true;
	}

	private View getMain() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private View getPanel() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	private void settleTo(float target) {
		removeCallbacks(settleStep);
		settleFrom = slideOffset;
		settleTo = target;
		settleStart = SystemClock.uptimeMillis();
		settling = true;
		post(settleStep);
	}

	private SlideState stateAt(float offset) {
		if (offset <= 0f) {
			return SlideState.COLLAPSED;
		}
		return offset >= 1f ? SlideState.EXPANDED : SlideState.ANCHORED;
	}

	private void comeToRest() {
		View panel = getPanel();
		slideState = stateAt(slideOffset);
		if (panelSlideListener == null) {
			return;
		}
		if (slideState == SlideState.COLLAPSED) {
			panelSlideListener.onPanelCollapsed(panel);
		} else if (slideState == SlideState.EXPANDED) {
			panelSlideListener.onPanelExpanded(panel);
		} else {
			panelSlideListener.onPanelAnchored(panel);
		}
	}

	private void setSlideOffset(float offset) {
		slideOffset = Math.max(0f, Math.min(1f, offset));
		requestLayout();
		if (panelSlideListener != null) {
			panelSlideListener.onPanelSlide(getPanel(), slideOffset);
		}
	}

	private int slideRange() {
		View panel = getPanel();
		return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		View main = getMain();
		if (main != null) {
			main.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
		}
		View panel = getPanel();
		if (panel != null) {
			int lpHeight = panel.getLayoutParams().height;
			int heightSpec;
			if (lpHeight == LayoutParams.MATCH_PARENT) {
				heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			} else if (lpHeight == LayoutParams.WRAP_CONTENT) {
				heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
			} else {
				heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lpHeight, height), MeasureSpec.EXACTLY);
			}
			panel.measure(widthSpec, heightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		View main = getMain();
		if (main != null) {
			int mainTop = slidingUp ? 0 : panelHeight;
			main.layout(0, mainTop, width, mainTop + main.getMeasuredHeight());
		}
		View panel = getPanel();
		if (panel != null) {
			int shown = panelHeight + (int) (slideOffset * slideRange());
			int panelTop = slidingUp ? height - shown : shown - panel.getMeasuredHeight();
			panel.layout(0, panelTop, width, panelTop + panel.getMeasuredHeight());
		}
	}

	private boolean isInDragView(float x, float y) {
		View view = dragView != null ? dragView : getPanel();
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return false;
		}
		int[] mine = new int[2];
		int[] its = new int[2];
		getLocationOnScreen(mine);
		view.getLocationOnScreen(its);
		float sx = mine[0] + x;
		float sy = mine[1] + y;
		return sx >= its[0] && sx < its[0] + view.getWidth() && sy >= its[1] && sy < its[1] + view.getHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downOffset = slideOffset;
			downInDragView = isInDragView(ev.getX(), ev.getY());
			dragging = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (downInDragView && Math.abs(ev.getY() - downY) > touchSlop) {
				dragging = true;
				removeCallbacks(settleStep);
				settling = false;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downOffset = slideOffset;
			downInDragView = isInDragView(ev.getX(), ev.getY());
			dragging = false;
			return downInDragView || isClickable();
		case MotionEvent.ACTION_MOVE:
			if (!dragging && downInDragView && Math.abs(ev.getY() - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				int range = slideRange();
				if (range > 0) {
					float dy = ev.getY() - downY;
					setSlideOffset(downOffset + (slidingUp ? -dy : dy) / range);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				settleTo(nearestRestingOffset());
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}

	private float nearestRestingOffset() {
		float[] stops = anchorPoint < 1f ? new float[] { 0f, anchorPoint, 1f } : new float[] { 0f, 1f };
		float best = 0f;
		for (float stop : stops) {
			if (Math.abs(stop - slideOffset) < Math.abs(best - slideOffset)) {
				best = stop;
			}
		}
		return best;
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(settleStep);
		if (settling) {
			// No callbacks while the view goes away: the panel just takes its target state.
			settling = false;
			slideOffset = settleTo;
			slideState = stateAt(slideOffset);
		}
		super.onDetachedFromWindow();
	}
}
