/*
 * QuickAdapter wraps each row in a new helper before convert, and setText returns the helper so
 * calls chain, as PlaceListAdapter's convert does.
 */
package com.talmedor.pxjymerchant.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the views of one QuickAdapter row.
 */
public class BaseAdapterHelper {

	private final View view;

	BaseAdapterHelper(View view) {
		this.view = view;
	}

	public BaseAdapterHelper setText(int viewId, String text) {
		((TextView) view.findViewById(viewId)).setText(text);
		return this;
	}
}
