/*
 * Connects LoginActivity's seven view fields to the views with matching ids in a source and sends
 * taps on four of them (back, forgot password, login, register) to the activity's one
 * onClick(View) handler. bind must run before the activity reads any of these fields, and unbind
 * sets all seven back to null. Each lookup uses findRequiredView, so a layout without one of the
 * ids makes bind throw, with the quoted text naming the missing field.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class LoginActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every id, so each listener must be attached right after its own
   * lookup and cast, before view is reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener hands the tapped view to onClick, which tells the four buttons apart
    // by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.pwdView, "field 'pwdView'");
    target.pwdView = finder.castView(view, R.id.pwdView, "field 'pwdView'");
    view = finder.findRequiredView(source, R.id.forgetPwdBtn, "field 'forgetPwdBtn' and method 'onClick'");
    target.forgetPwdBtn = finder.castView(view, R.id.forgetPwdBtn, "field 'forgetPwdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.phoneView = null;
    target.pwdView = null;
    target.forgetPwdBtn = null;
    target.loginBtn = null;
    target.registerBtn = null;
  }
}
