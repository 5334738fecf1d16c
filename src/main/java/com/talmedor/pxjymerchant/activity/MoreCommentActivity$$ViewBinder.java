/*
 * Binds the activity's layout views to its fields and wires the back button to the activity's
 * onClick, then clears those fields on unbind. bind must run after the layout is set and before
 * any bound field is read.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class MoreCommentActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.MoreCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so a
    // renamed or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops repeated taps that arrive before the first one has been
    // dispatched, so a burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The layout id mListViews backs the field mListView, so the id, the layout and the field name
    // must be kept in step separately.
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListViews, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.defaultImageView, "field 'defaultImageView'");
    target.defaultImageView = finder.castView(view, R.id.defaultImageView, "field 'defaultImageView'");
    view = finder.findRequiredView(source, R.id.defaultPromptView, "field 'defaultPromptView'");
    target.defaultPromptView = finder.castView(view, R.id.defaultPromptView, "field 'defaultPromptView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
  }
}
