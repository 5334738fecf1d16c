/*
 * Attaches the views of the employee-list fragment's layout to that fragment's fields. It routes
 * clicks on the hire, not-fit and select-all controls to the fragment's single onClick method.
 * bind looks up each id in the source view, casts it to the field's type and stores it on the
 * target. unbind later clears the same eleven fields, so the fragment holds no views after its
 * view is destroyed.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class HadEmployFragment$$ViewBinder<T extends HadEmployFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails with the quoted description if the id is missing from source, so every one
   * of these views must exist in the layout. A cast to the wrong widget type fails the same way.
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
    view = finder.findRequiredView(source, R.id.selectLineView, "field 'selectLineView'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.selectLineView = view;
    view = finder.findRequiredView(source, R.id.allSelectedView, "field 'allSelectedView'");
    target.allSelectedView = finder.castView(view, R.id.allSelectedView, "field 'allSelectedView'");
    view = finder.findRequiredView(source, R.id.allSelectedTextView, "field 'allSelectedTextView'");
    target.allSelectedTextView = finder.castView(view, R.id.allSelectedTextView, "field 'allSelectedTextView'");
    view = finder.findRequiredView(source, R.id.hireBtn, "field 'hireBtn' and method 'onClick'");
    target.hireBtn = finder.castView(view, R.id.hireBtn, "field 'hireBtn'");
    // The debouncing listener drops a repeat click until the main thread has run again, so a quick
    // double tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notFitBtn, "field 'notFitBtn' and method 'onClick'");
    target.notFitBtn = finder.castView(view, R.id.notFitBtn, "field 'notFitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectLayout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.selectLayout, "field 'selectLayout'");
    view = finder.findRequiredView(source, R.id.allSelectedBtn, "field 'allSelectedBtn' and method 'onClick'");
    target.allSelectedBtn = finder.castView(view, R.id.allSelectedBtn, "field 'allSelectedBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Nulling the fields lets
   * the destroyed view hierarchy be collected while the fragment object lives on.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.defaultImageView = null;
    target.defaultPromptView = null;
    target.emptyLayout = null;
    target.selectLineView = null;
    target.allSelectedView = null;
    target.allSelectedTextView = null;
    target.hireBtn = null;
    target.notFitBtn = null;
    target.selectLayout = null;
    target.allSelectedBtn = null;
  }
}
