/*
 * Fills the eight view fields of one salary row holder from an inflated item view. The holder's
 * constructor calls ButterKnife.bind, which reaches bind here. Each id is looked up as required
 * and cast to the field's type, so an item layout lacking one of these ids, or using another
 * widget type, fails when the row is first created. unbind nulls the same fields, but the fragment
 * only unbinds itself, not its holders.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class SalaryPaymentFragment$MyAdapter$ViewHolder$$ViewBinder<T extends SalaryPaymentFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.ageView, "field 'ageView'");
    target.ageView = finder.castView(view, R.id.ageView, "field 'ageView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
    target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
    view = finder.findRequiredView(source, R.id.hadOverView, "field 'hadOverView'");
    target.hadOverView = finder.castView(view, R.id.hadOverView, "field 'hadOverView'");
    view = finder.findRequiredView(source, R.id.paymentBtn, "field 'paymentBtn'");
    target.paymentBtn = finder.castView(view, R.id.paymentBtn, "field 'paymentBtn'");
    view = finder.findRequiredView(source, R.id.hadPaymentView, "field 'hadPaymentView'");
    target.hadPaymentView = finder.castView(view, R.id.hadPaymentView, "field 'hadPaymentView'");
    // The layout id is shopping_item_layout while the field is shoppingItemLayout. The quoted text
    // names the field, and that name is what a lookup failure reports.
    view = finder.findRequiredView(source, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
    target.shoppingItemLayout = finder.castView(view, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.ageView = null;
    target.phoneView = null;
    target.sexView = null;
    target.hadOverView = null;
    target.paymentBtn = null;
    target.hadPaymentView = null;
    target.shoppingItemLayout = null;
  }
}
