/*
 * Copies the four JobFragment views, found by id in the inflated layout, into the fragment's
 * fields on bind and sets them to null on unbind.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class JobFragment$$ViewBinder<T extends JobFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent from source, and
   * castView converts each view to its field's declared type.
   */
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
   * After this the fragment holds no view references, so any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
  }
}
