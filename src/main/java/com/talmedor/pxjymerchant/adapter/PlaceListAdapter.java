package com.talmedor.pxjymerchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.talmedor.pxjymerchant.R;

import java.util.List;

/**
 * The places near the map centre, name over address. The list is the caller's, refilled in place.
 */
public class PlaceListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<PoiInfo> mList;

	public PlaceListAdapter(Activity activity, LayoutInflater inflater, List<PoiInfo> list) {
		mInflater = inflater;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_place, parent, false);
		((TextView) convertView.findViewById(R.id.placeNameView)).setText(mList.get(position).name);
		((TextView) convertView.findViewById(R.id.placeAddrView)).setText(mList.get(position).address);
		return convertView;
	}
}
