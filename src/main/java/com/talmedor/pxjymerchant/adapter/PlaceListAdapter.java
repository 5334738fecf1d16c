package com.talmedor.pxjymerchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import com.baidu.mapapi.search.core.PoiInfo;
import com.talmedor.pxjymerchant.R;

import java.util.List;

/**
 * The places near the map centre, name over address. The list is the caller's, refilled in place.
 */
public class PlaceListAdapter extends QuickAdapter<PoiInfo> {

	public PlaceListAdapter(Activity activity, LayoutInflater inflater, List<PoiInfo> list) {
		super(activity, R.layout.item_place, list);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, PoiInfo item) {
		helper.setText(R.id.placeNameView, item.name).setText(R.id.placeAddrView, item.address);
	}
}
