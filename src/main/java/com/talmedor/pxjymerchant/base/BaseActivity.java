package com.talmedor.pxjymerchant.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the plain activities: shows getLayoutId(), binds its views, then runs initView,
 * initEvent and initData in that order. Views stay bound after onDestroy.
 */
public abstract class BaseActivity extends Activity {

	protected Activity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initView();
		initEvent();
		initData();
	}

	public abstract int getLayoutId();

	public abstract void initView();

	public abstract void initEvent();

	public abstract void initData();
}
