/*
 * Binds one wallet list row. bind finds the four TextViews by id in the row view and stores them
 * on a MyAdapter.ViewHolder, and unbind nulls them again. ViewHolder's constructor calls
 * ButterKnife.bind, which runs this once for each newly inflated row.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

/**
 * Finds fields annotated with {@linkplain butterknife.Bind} then to sets listeners, etc
 * according to the annotations.
 */
public class MyWalletActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyWalletActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each row layout must contain all four ids; findRequiredView reports a missing one by the
     * quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
        target.typeView = finder.castView(view, R.id.typeView, "field 'typeView'");
        view = finder.findRequiredView(source, R.id.type1View, "field 'type1View'");
        target.type1View = finder.castView(view, R.id.type1View, "field 'type1View'");
        view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.moneyView, "field 'moneyView'");
        target.moneyView = finder.castView(view, R.id.moneyView, "field 'moneyView'");
    }

    /**
     * Only the holder's fields are cleared; the row view itself is not touched.
     */
    @Override public void unbind(T target) {
        target.typeView = null;
        target.type1View = null;
        target.timeView = null;
        target.moneyView = null;
    }
}
