/*
 * Connects ChargeMoneyActivity's view fields to the inflated layout and routes their clicks to its
 * single onClick handler. bind looks up each id in source through the Finder and casts the view
 * into the matching field on target. For the nine clickable ids it also attaches a listener that
 * passes the clicked view to target.onClick, where the activity tells the views apart by id.
 * unbind clears the same eleven fields, which hold null until bind has assigned them.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class ChargeMoneyActivity$$ViewBinder<T extends ChargeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the description string, when an id is absent from source, so
   * a layout lacking any of these ids stops binding at that view. castView likewise reports a type
   * mismatch using the field's description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view is reassigned for each id, and each listener is attached right after
    // its lookup, so it goes to the view just found rather than an earlier one.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // titleView only gets a field; no click listener is attached, matching the description string
    // that names no method.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onClick'");
    target.oneBtn = finder.castView(view, R.id.oneBtn, "field 'oneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twoBtn, "field 'twoBtn' and method 'onClick'");
    target.twoBtn = finder.castView(view, R.id.twoBtn, "field 'twoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.threeBtn, "field 'threeBtn' and method 'onClick'");
    target.threeBtn = finder.castView(view, R.id.threeBtn, "field 'threeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fourBtn, "field 'fourBtn' and method 'onClick'");
    target.fourBtn = finder.castView(view, R.id.fourBtn, "field 'fourBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fiveBtn, "field 'fiveBtn' and method 'onClick'");
    target.fiveBtn = finder.castView(view, R.id.fiveBtn, "field 'fiveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sixBtn, "field 'sixBtn' and method 'onClick'");
    target.sixBtn = finder.castView(view, R.id.sixBtn, "field 'sixBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Like titleView, the amount field is bound without a listener; the activity only reads and
    // writes its text.
    view = finder.findRequiredView(source, R.id.otherMoneyView, "field 'otherMoneyView'");
    target.otherMoneyView = finder.castView(view, R.id.otherMoneyView, "field 'otherMoneyView'");
    view = finder.findRequiredView(source, R.id.weixinBtn, "field 'weixinBtn' and method 'onClick'");
    target.weixinBtn = finder.castView(view, R.id.weixinBtn, "field 'weixinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhifubaoBtn, "field 'zhifubaoBtn' and method 'onClick'");
    target.zhifubaoBtn = finder.castView(view, R.id.zhifubaoBtn, "field 'zhifubaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the eleven fields that bind assigned, in the same order, so the activity keeps
   * no references to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.oneBtn = null;
    target.twoBtn = null;
    target.threeBtn = null;
    target.fourBtn = null;
    target.fiveBtn = null;
    target.sixBtn = null;
    target.otherMoneyView = null;
    target.weixinBtn = null;
    target.zhifubaoBtn = null;
  }
}
