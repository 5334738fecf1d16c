package com.talmedor.pxjymerchant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutId(), binds its views, then runs initView, initEvent
 * and initData. Subclasses unbind themselves in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

	protected Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		View view = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, view);
		initView();
		initEvent();
		initData();
		return view;
	}

	/** A ViewPager page kept alive next to the current one reloads when it is shown again. */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && getView() != null) initData();
	}

	public abstract int getLayoutId();

	public abstract void initView();

	public abstract void initEvent();

	public abstract void initData();
}
