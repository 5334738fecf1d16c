/*
 * Connects EmployActivity's annotated fields to the views in its layout and sends clicks back to
 * the activity. bind looks up each view ID in the source, casts it to the field's declared type
 * and stores it on the target. The back button and the three tab labels also get a click listener
 * that calls target.onClick. unbind clears the same fields, so the activity holds no view
 * references until bind runs again.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import com.talmedor.pxjymerchant.R;

public class EmployActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.EmployActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the ID is absent from the
    // layout, so every ID listed here must exist in activity_employ.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still pending, then passes the view to onClick, which tells the buttons apart by their ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onClick'");
    target.oneBtn = finder.castView(view, R.id.oneBtn, "field 'oneBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineOneView, "field 'lineOneView'");
    // The underline views are declared as plain View, so the found view is assigned without a
    // cast.
    target.lineOneView = view;
    view = finder.findRequiredView(source, R.id.twoBtn, "field 'twoBtn' and method 'onClick'");
    target.twoBtn = finder.castView(view, R.id.twoBtn, "field 'twoBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineTwoView, "field 'lineTwoView'");
    target.lineTwoView = view;
    view = finder.findRequiredView(source, R.id.threeBtn, "field 'threeBtn' and method 'onClick'");
    target.threeBtn = finder.castView(view, R.id.threeBtn, "field 'threeBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineThreeView, "field 'lineThreeView'");
    target.lineThreeView = view;
    view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.mainTab, "field 'mainTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls every field set in bind; the click listeners on the views themselves are left in place.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.oneBtn = null;
    target.lineOneView = null;
    target.twoBtn = null;
    target.lineTwoView = null;
    target.threeBtn = null;
    target.lineThreeView = null;
    target.mainTab = null;
    target.viewpager = null;
  }
}
