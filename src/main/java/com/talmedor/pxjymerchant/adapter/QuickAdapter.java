package com.talmedor.pxjymerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over the caller's own list (kept by reference, so refilling it in place and calling
 * notifyDataSetChanged shows the new rows). Each row is layoutResId, filled in convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

	private final Context context;
	private final int layoutResId;
	private final List<T> data;

	public QuickAdapter(Context context, int layoutResId, List<T> data) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		convert(new BaseAdapterHelper(convertView), getItem(position));
		return convertView;
	}

	protected abstract void convert(BaseAdapterHelper helper, T item);
}
