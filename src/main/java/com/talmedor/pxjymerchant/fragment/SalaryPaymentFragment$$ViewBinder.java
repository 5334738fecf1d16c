/*
 * Binds the four view fields of SalaryPaymentFragment from a layout source and clears them again.
 * bind looks up each id as a required view and casts it to the field's declared type, so a missing
 * id or a different widget type fails at bind time instead of later on first use.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.view.RefreshListView;

public class SalaryPaymentFragment$$ViewBinder<T extends SalaryPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * ButterKnife.unbind on the fragment reaches this method; nulling the same four fields lets the
   * fragment drop its destroyed views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
  }
}
