/*
 * Wires the payment screen's views into a PaymentAcitivity. bind looks up each required view by
 * id, casts it where the field has a specific widget type and stores it on the target. It routes
 * clicks on the back button and both tab buttons to the target's single onClick. unbind nulls all
 * eight fields.
 */
package com.talmedor.pxjymerchant.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

/**
 * Finds fields annotated with {@linkplain butterknife.Bind} then to sets listeners, etc
 * according to the annotations.
 */
public class PaymentAcitivity$$ViewBinder<T extends PaymentAcitivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Three views get the same kind of listener below, so target.onClick must tell them apart
        // by view id.
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        // The first tab button is both a field and a click source for onClick.
        view = finder.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onClick'");
        target.oneBtn = finder.castView(view, R.id.oneBtn, "field 'oneBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lineOneView, "field 'lineOneView'");
        // The indicator field is declared as a plain View, so the found view is stored without a
        // cast.
        target.lineOneView = view;
        // The second tab button is wired the same way as the first.
        view = finder.findRequiredView(source, R.id.twoBtn, "field 'twoBtn' and method 'onClick'");
        target.twoBtn = finder.castView(view, R.id.twoBtn, "field 'twoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lineTwoView, "field 'lineTwoView'");
        target.lineTwoView = view;
        view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
        target.mainTab = finder.castView(view, R.id.mainTab, "field 'mainTab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.backBtn = null;
        target.titleView = null;
        target.oneBtn = null;
        target.lineOneView = null;
        target.twoBtn = null;
        target.lineTwoView = null;
        target.mainTab = null;
        target.viewpager = null;
    }
}
