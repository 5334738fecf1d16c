/*
 * Runs the same onCreate order as BaseActivity on a FragmentActivity, so subclasses can already
 * use mContext and bound views inside initView.
 */
package com.talmedor.pxjymerchant.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * BaseActivity's template on a FragmentActivity, for the screens that page fragments.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	protected Activity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(getLayoutId());
		// Binding has to follow setContentView, because the bound views are looked up in the
		// layout just set.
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
