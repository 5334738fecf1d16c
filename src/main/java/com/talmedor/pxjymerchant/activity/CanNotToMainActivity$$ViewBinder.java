/*
 * Binds the six views of the CanNotToMainActivity layout to the target activity's fields and sends
 * clicks on loginOutBtn to target.onClick. loginOutBtn is the only view given a listener here, so
 * the back button reacts to nothing. unbind nulls the same six fields, so the activity stops
 * holding its views.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class CanNotToMainActivity$$ViewBinder<T extends CanNotToMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.companyView, "field 'companyView'");
    target.companyView = finder.castView(view, R.id.companyView, "field 'companyView'");
    view = finder.findRequiredView(source, R.id.promptView, "field 'promptView'");
    target.promptView = finder.castView(view, R.id.promptView, "field 'promptView'");
    // The description names both the field and onClick, so a missing id points to both.
    view = finder.findRequiredView(source, R.id.loginOutBtn, "field 'loginOutBtn' and method 'onClick'");
    target.loginOutBtn = finder.castView(view, R.id.loginOutBtn, "field 'loginOutBtn'");
    // Repeat taps that come before the previous click is handled are dropped, so finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener on loginOutBtn stays on the view; only the fields are cleared.
    target.backBtn = null;
    target.titleView = null;
    target.portraitView = null;
    target.companyView = null;
    target.promptView = null;
    target.loginOutBtn = null;
  }
}
