// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library), whose
// served build lacks isHeaderShown()/isFooterShown(). The refreshable view sits between a header and a
// footer indicator; a drag that starts with the view at its top (or bottom) edge, where the mode allows
// that end, shows that end's indicator on release and raises onRefresh; onRefreshComplete hides it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

		boolean allows(boolean fromStart) {
			return this == BOTH || this == (fromStart ? PULL_FROM_START : PULL_FROM_END);
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView header;
	private final TextView footer;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private boolean refreshing;
	private float downY;
	/** The end being pulled (true = start), null while no pull is under way. */
	private Boolean pullFromStart;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = indicator(context);
		footer = indicator(context);
		refreshableView = createRefreshableView(context, attrs);
		// The id and visibility given in the layout belong to this wrapper.
		refreshableView.setId(View.NO_ID);
		refreshableView.setVisibility(VISIBLE);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	private static TextView indicator(Context context) {
		TextView v = new TextView(context);
		v.setText("正在加载...");
		v.setGravity(android.view.Gravity.CENTER);
		v.setPadding(0, 20, 0, 20);
		v.setVisibility(GONE);
		return v;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final boolean isHeaderShown() {
		return header.getVisibility() == VISIBLE;
	}

	public final boolean isFooterShown() {
		return footer.getVisibility() == VISIBLE;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return followPull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		followPull(event);
		return true;
	}

	/** Follows a drag; true while it is a pull at an edge that the mode allows. */
	private boolean followPull(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pullFromStart = null;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			if (pullFromStart == null && !refreshing && Math.abs(dy) > touchSlop
					&& mode.allows(dy > 0) && isAtEdge(dy > 0)) {
				pullFromStart = dy > 0;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pullFromStart != null) {
				startRefresh(pullFromStart);
			}
			pullFromStart = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			pullFromStart = null;
			break;
		}
		return pullFromStart != null;
	}

	private boolean isAtEdge(boolean start) {
		int direction = start ? -1 : 1;
		return refreshableView instanceof AbsListView
				? !((AbsListView) refreshableView).canScrollList(direction)
				: !refreshableView.canScrollVertically(direction);
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		(fromStart ? header : footer).setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh(this);
		}
	}
}
