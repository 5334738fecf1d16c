/*
 * Connects the merchant center layout to the MerchantCenterActivity instance that owns it. bind
 * looks up fourteen views by id in source and stores each one in the activity field of the same
 * name. Nine of those views also get a click listener, and every listener forwards to the single
 * target.onClick, which tells the views apart by id. unbind clears the same fourteen fields after
 * the views are released, so the activity no longer points at views from a destroyed layout.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

/**
 * T is bounded by the activity type, and each field is assigned directly on target. Because the
 * binder sits in the same package, those activity fields must not be private.
 */
public class MerchantCenterActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.MerchantCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately if the id is missing from the layout, and the text passed
    // in names the field and method in that failure message. The single local view is reused for
    // every lookup, so each listener must be attached before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView converts the found View to the declared field type, so the widget type in the
    // layout must match that field (here ImageButton).
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener, such as the title, portrait, company, balance and phone labels, are
    // only found and stored.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.companyView, "field 'companyView'");
    target.companyView = finder.castView(view, R.id.companyView, "field 'companyView'");
    view = finder.findRequiredView(source, R.id.askForAuthenticationBtn, "field 'askForAuthenticationBtn' and method 'onClick'");
    target.askForAuthenticationBtn = finder.castView(view, R.id.askForAuthenticationBtn, "field 'askForAuthenticationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.validatePhoneBtn, "field 'validatePhoneBtn' and method 'onClick'");
    target.validatePhoneBtn = finder.castView(view, R.id.validatePhoneBtn, "field 'validatePhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daizhaoServiceBtn, "field 'daizhaoServiceBtn' and method 'onClick'");
    target.daizhaoServiceBtn = finder.castView(view, R.id.daizhaoServiceBtn, "field 'daizhaoServiceBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.danbaoAuthenticationBtn, "field 'danbaoAuthenticationBtn' and method 'onClick'");
    target.danbaoAuthenticationBtn = finder.castView(view, R.id.danbaoAuthenticationBtn, "field 'danbaoAuthenticationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shangwuCooperationBtn, "field 'shangwuCooperationBtn' and method 'onClick'");
    target.shangwuCooperationBtn = finder.castView(view, R.id.shangwuCooperationBtn, "field 'shangwuCooperationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // restMoneyView is filled in later by the activity's balance request.
    view = finder.findRequiredView(source, R.id.restMoneyView, "field 'restMoneyView'");
    target.restMoneyView = finder.castView(view, R.id.restMoneyView, "field 'restMoneyView'");
    view = finder.findRequiredView(source, R.id.moneyBtn, "field 'moneyBtn' and method 'onClick'");
    target.moneyBtn = finder.castView(view, R.id.moneyBtn, "field 'moneyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicePhoneBtn, "field 'servicePhoneBtn' and method 'onClick'");
    target.servicePhoneBtn = finder.castView(view, R.id.servicePhoneBtn, "field 'servicePhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginOutBtn, "field 'loginOutBtn' and method 'onClick'");
    target.loginOutBtn = finder.castView(view, R.id.loginOutBtn, "field 'loginOutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneView is bound last, but the servicePhoneBtn handler reads its text, so it must be
    // present in the same layout.
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners stay on the views. Any activity code that
    // runs after unbind would see null fields.
    target.backBtn = null;
    target.titleView = null;
    target.portraitView = null;
    target.companyView = null;
    target.askForAuthenticationBtn = null;
    target.validatePhoneBtn = null;
    target.daizhaoServiceBtn = null;
    target.danbaoAuthenticationBtn = null;
    target.shangwuCooperationBtn = null;
    target.restMoneyView = null;
    target.moneyBtn = null;
    target.servicePhoneBtn = null;
    target.loginOutBtn = null;
    target.phoneView = null;
  }
}
