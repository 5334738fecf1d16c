/*
 * Connects the verification success screen's views to its fields. bind finds the back button,
 * title and merchant-centre button by id and stores each on the target. It gives the two buttons
 * debounced click listeners that call target.onClick with the clicked view, and unbind nulls the
 * three fields.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class VeritySuccessActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.VeritySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a missing id makes bind fail with this description in the message.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.toMerchantCenterBtn, "field 'toMerchantCenterBtn' and method 'onClick'");
    target.toMerchantCenterBtn = finder.castView(view, R.id.toMerchantCenterBtn, "field 'toMerchantCenterBtn'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.backBtn = null;
    target.titleView = null;
    target.toMerchantCenterBtn = null;
  }
}
