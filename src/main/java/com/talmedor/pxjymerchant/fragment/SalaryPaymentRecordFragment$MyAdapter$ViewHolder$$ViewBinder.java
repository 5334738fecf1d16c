/*
 * Fills one salary record row's holder with its date, description, amount, status label, pay and
 * delete buttons, and the row container, each looked up by id in the inflated row and cast to the
 * field's type. bind runs from the holder's constructor, once per newly inflated row. Reused rows
 * keep the holder stored as their tag, so the lookups are not repeated. unbind nulls the same
 * seven fields.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class SalaryPaymentRecordFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.talmedor.pxjymerchant.fragment.SalaryPaymentRecordFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist in the row layout; a missing id makes findRequiredView fail with the
   * quoted field name, so bind fails on the first row inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateView, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.dateView, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.salaryDescView, "field 'salaryDescView'");
    target.salaryDescView = finder.castView(view, R.id.salaryDescView, "field 'salaryDescView'");
    view = finder.findRequiredView(source, R.id.salaryView, "field 'salaryView'");
    target.salaryView = finder.castView(view, R.id.salaryView, "field 'salaryView'");
    view = finder.findRequiredView(source, R.id.payStatusView, "field 'payStatusView'");
    target.payStatusView = finder.castView(view, R.id.payStatusView, "field 'payStatusView'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
    // The resource id uses underscores while the field is camel case; the quoted description names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
    target.shoppingItemLayout = finder.castView(view, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
  }

  /**
   * Clears all seven references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.dateView = null;
    target.salaryDescView = null;
    target.salaryView = null;
    target.payStatusView = null;
    target.payBtn = null;
    target.deleteBtn = null;
    target.shoppingItemLayout = null;
  }
}
