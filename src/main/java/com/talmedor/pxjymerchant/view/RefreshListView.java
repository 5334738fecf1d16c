package com.talmedor.pxjymerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more. Its one header (position 0) is the pull
 * indicator, so adapter rows start at position 1. A downward pull from the top, released past
 * the header's height, calls onRefresh; stopping a scroll on the last row calls onLoadMore, once
 * until onLoadMoreComplete.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	private TextView headerView;
	private int headerHeight;
	private float startY = -1;
	private int pull;
	private boolean refreshing;
	private boolean loading;
	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		setHeader(0, "下拉刷新");
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHeader(0, "下拉刷新");
	}

	public void onLoadMoreComplete() {
		loading = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// A row's button may take the down event, so the pull can also start on a move.
				if (startY < 0 && getFirstVisiblePosition() == 0)
					startY = ev.getY();
				int p = startY < 0 ? 0 : Math.max(0, (int) (ev.getY() - startY) / 2);
				if (!refreshing && onRefreshListener != null && p != pull) {
					pull = p;
					setHeader(pull, pull > headerHeight ? "松开刷新" : "下拉刷新");
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!refreshing && pull > headerHeight) {
					refreshing = true;
					setHeader(headerHeight, "正在刷新...");
					onRefreshListener.onRefresh();
				}
				// falls through
			case MotionEvent.ACTION_CANCEL:
				if (!refreshing)
					setHeader(0, "下拉刷新");
				startY = -1;
				pull = 0;
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !loading && !refreshing && onLoadMoreListener != null
				&& getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			onLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void setHeader(int height, String text) {
		headerView.setHeight(height);
		headerView.setText(text);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}
