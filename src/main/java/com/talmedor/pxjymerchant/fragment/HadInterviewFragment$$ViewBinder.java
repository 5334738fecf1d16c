/*
 * Connects a HadInterviewFragment's view fields to views found in a source by resource id, and
 * sends clicks on three of those views to the fragment's single onClick method. bind looks up each
 * required view through the Finder, casts it to the field's type and stores it on the target.
 * unbind sets every field that bind assigned back to null. So bind must run before the fields are
 * used, and unbind releases them afterwards.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class HadInterviewFragment$$ViewBinder<T extends HadInterviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so the layout must
   * hold every id listed here; castView uses the same description to report a view of the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.defaultImageView, "field 'defaultImageView'");
    target.defaultImageView = (ImageView) finder.castView(view, R.id.defaultImageView, "field 'defaultImageView'");
    view = finder.findRequiredView(source, R.id.defaultPromptView, "field 'defaultPromptView'");
    target.defaultPromptView = (TextView) finder.castView(view, R.id.defaultPromptView, "field 'defaultPromptView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.selectLineView, "field 'selectLineView'");
    // selectLineView is declared as a plain View, so the found view is stored without a cast.
    target.selectLineView = view;
    view = finder.findRequiredView(source, R.id.allSelectedView, "field 'allSelectedView'");
    target.allSelectedView = (CheckBox) finder.castView(view, R.id.allSelectedView, "field 'allSelectedView'");
    view = finder.findRequiredView(source, R.id.allSelectedTextView, "field 'allSelectedTextView'");
    target.allSelectedTextView = (TextView) finder.castView(view, R.id.allSelectedTextView, "field 'allSelectedTextView'");
    view = finder.findRequiredView(source, R.id.allSelectedBtn, "field 'allSelectedBtn' and method 'onClick'");
    target.allSelectedBtn = (LinearLayout) finder.castView(view, R.id.allSelectedBtn, "field 'allSelectedBtn'");
    // The listener captures the final target, so the three buttons wired this way share one
    // handler that must tell them apart by view id; the debouncing base class lets a burst of
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hireBtn, "field 'hireBtn' and method 'onClick'");
    target.hireBtn = (TextView) finder.castView(view, R.id.hireBtn, "field 'hireBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notFitBtn, "field 'notFitBtn' and method 'onClick'");
    target.notFitBtn = (TextView) finder.castView(view, R.id.notFitBtn, "field 'notFitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectLayout, "field 'selectLayout'");
    target.selectLayout = (RelativeLayout) finder.castView(view, R.id.selectLayout, "field 'selectLayout'");
  }

  /**
   * Clears exactly the eleven fields that bind assigned; the click listeners set during bind stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
    target.selectLineView = null;
    target.allSelectedView = null;
    target.allSelectedTextView = null;
    target.allSelectedBtn = null;
    target.hireBtn = null;
    target.notFitBtn = null;
    target.selectLayout = null;
  }
}
