/*
 * Fills the ViewHolder of one list row: bind finds each of the eight child views by id in the
 * inflated row and casts it to its field's type, and unbind clears them again. The holder's
 * constructor calls bind once per inflated row, after which the adapter reuses that holder through
 * the row's tag instead of repeating the lookups.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class HadEmployFragment1$MyAdapter$ViewHolder$$ViewBinder<T extends com.talmedor.pxjymerchant.fragment.HadEmployFragment1.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
    target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
    view = finder.findRequiredView(source, R.id.ageView, "field 'ageView'");
    target.ageView = finder.castView(view, R.id.ageView, "field 'ageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.hadOverView, "field 'hadOverView'");
    target.hadOverView = finder.castView(view, R.id.hadOverView, "field 'hadOverView'");
    view = finder.findRequiredView(source, R.id.resumeBtn, "field 'resumeBtn'");
    target.resumeBtn = finder.castView(view, R.id.resumeBtn, "field 'resumeBtn'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.selectedBtn, "field 'selectedBtn'");
    target.selectedBtn = finder.castView(view, R.id.selectedBtn, "field 'selectedBtn'");
    // The layout id uses underscores while the field is camel-cased; the description string
    // carries the field name, so a missing view is reported under that name.
    view = finder.findRequiredView(source, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
    target.shoppingItemLayout = finder.castView(view, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
  }

  @Override public void unbind(T target) {
    target.sexView = null;
    target.ageView = null;
    target.nameView = null;
    target.hadOverView = null;
    target.resumeBtn = null;
    target.commentView = null;
    target.selectedBtn = null;
    target.shoppingItemLayout = null;
  }
}
