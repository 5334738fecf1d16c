/*
 * Looks up each view of the ApplyManageActivity layout by id, stores it in the matching field of
 * the target activity, and attaches click handling to the back button and the three tab buttons.
 * All four clickable views send their clicks to the single target.onClick, which tells them apart
 * by view id. bind has to run after the layout is in place, because findRequiredView fails for any
 * id it cannot find. unbind clears the same ten fields, so the activity stops holding references
 * to the views.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class ApplyManageActivity$$ViewBinder<T extends ApplyManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the handler method, so the error raised when the
    // id is absent points to both.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a double tap on back runs finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onClick'");
    target.oneBtn = finder.castView(view, R.id.oneBtn, "field 'oneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineOneView, "field 'lineOneView'");
    // The underline views are stored as plain View, so no cast is needed.
    target.lineOneView = view;
    view = finder.findRequiredView(source, R.id.twoBtn, "field 'twoBtn' and method 'onClick'");
    target.twoBtn = finder.castView(view, R.id.twoBtn, "field 'twoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineTwoView, "field 'lineTwoView'");
    target.lineTwoView = view;
    view = finder.findRequiredView(source, R.id.threeBtn, "field 'threeBtn' and method 'onClick'");
    target.threeBtn = finder.castView(view, R.id.threeBtn, "field 'threeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineThreeView, "field 'lineThreeView'");
    target.lineThreeView = view;
    // The tab row and pager take no click listener, because onClick only lists the four button
    // ids.
    view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.mainTab, "field 'mainTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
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
