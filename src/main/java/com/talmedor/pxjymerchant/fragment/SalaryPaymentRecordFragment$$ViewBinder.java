/*
 * Connects the salary record fragment's list, empty-state image, prompt text and empty-state
 * container to views found in the source by resource id, and clears them again. bind must run once
 * the layout exists and before those fields are read; unbind is its counterpart and drops every
 * reference it set.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class SalaryPaymentRecordFragment$$ViewBinder<T extends com.talmedor.pxjymerchant.fragment.SalaryPaymentRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking any of the four views fails here at bind time rather than later on first use.
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.defaultImageView, "field 'defaultImageView'");
    target.defaultImageView = finder.castView(view, R.id.defaultImageView, "field 'defaultImageView'");
    view = finder.findRequiredView(source, R.id.defaultPromptView, "field 'defaultPromptView'");
    target.defaultPromptView = finder.castView(view, R.id.defaultPromptView, "field 'defaultPromptView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * Nulling the fields lets the views be released once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
  }
}
