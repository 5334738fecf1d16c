/*
 * Connects MainActivity's eleven view fields to the views with matching ids and sends taps on five
 * of them (menu, the three tab buttons and merchant center) to onClick(View). Three underline
 * views are stored as plain View without a cast. findRequiredView throws if the layout lacks any
 * of the ids. unbind sets every field bound here back to null.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class MainActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every id, so each listener is attached right after its own
   * lookup, before view moves on to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'onClick'");
    target.menuBtn = finder.castView(view, R.id.menuBtn, "field 'menuBtn'");
    // Each debouncing listener passes the tapped view on, and onClick picks the action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onClick'");
    target.oneBtn = finder.castView(view, R.id.oneBtn, "field 'oneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineOneView is declared as View, so the found view is assigned as is with no castView step;
    // the same holds for the other two underline views.
    view = finder.findRequiredView(source, R.id.lineOneView, "field 'lineOneView'");
    target.lineOneView = view;
    view = finder.findRequiredView(source, R.id.twoBtn, "field 'twoBtn' and method 'onClick'");
    target.twoBtn = finder.castView(view, R.id.twoBtn, "field 'twoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineTwoView, "field 'lineTwoView'");
    target.lineTwoView = view;
    view = finder.findRequiredView(source, R.id.threeBtn, "field 'threeBtn' and method 'onClick'");
    target.threeBtn = finder.castView(view, R.id.threeBtn, "field 'threeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineThreeView, "field 'lineThreeView'");
    target.lineThreeView = view;
    // mainTab and viewpager are only bound; neither gets a click listener.
    view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.mainTab, "field 'mainTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.merchantCenterBtn, "field 'merchantCenterBtn' and method 'onClick'");
    target.merchantCenterBtn = finder.castView(view, R.id.merchantCenterBtn, "field 'merchantCenterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.menuBtn = null;
    target.oneBtn = null;
    target.lineOneView = null;
    target.twoBtn = null;
    target.lineTwoView = null;
    target.threeBtn = null;
    target.lineThreeView = null;
    target.mainTab = null;
    target.viewpager = null;
    target.merchantCenterBtn = null;
  }
}
