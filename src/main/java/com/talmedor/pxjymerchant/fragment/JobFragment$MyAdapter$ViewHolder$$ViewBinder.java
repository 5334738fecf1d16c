/*
 * Fills each view field of a JobFragment list row holder by looking up its id in the row layout,
 * and clears the same fields on unbind. The holder's constructor calls ButterKnife.bind, which
 * reaches bind here, so every field is set before getView writes any text, visibility or click
 * listener. The row layout must contain all eighteen ids with compatible view types, or binding
 * stops at the first mismatch.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class JobFragment$MyAdapter$ViewHolder$$ViewBinder<T extends JobFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout lacking any id fails here with a
   * message naming the field rather than leaving a null for getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'");
    // castView casts to the declared field type, and mImageView is an ImageView, so the view under
    // this id must be one.
    target.mImageView = finder.castView(view, R.id.mImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.mTitleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.mTitleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.employeeNumberView, "field 'employeeNumberView'");
    target.employeeNumberView = finder.castView(view, R.id.employeeNumberView, "field 'employeeNumberView'");
    view = finder.findRequiredView(source, R.id.employeePriceView, "field 'employeePriceView'");
    target.employeePriceView = finder.castView(view, R.id.employeePriceView, "field 'employeePriceView'");
    view = finder.findRequiredView(source, R.id.publishTimeView, "field 'publishTimeView'");
    target.publishTimeView = finder.castView(view, R.id.publishTimeView, "field 'publishTimeView'");
    // operateBtn and overBtn are declared as TextView in the holder, so their ids only need to
    // resolve to a TextView or a subclass.
    view = finder.findRequiredView(source, R.id.operateBtn, "field 'operateBtn'");
    target.operateBtn = finder.castView(view, R.id.operateBtn, "field 'operateBtn'");
    // The sign-up and salary groups each have two number and description pairs; getView shows or
    // hides the second pair according to the fragment's type.
    view = finder.findRequiredView(source, R.id.signUpNum1View, "field 'signUpNum1View'");
    target.signUpNum1View = finder.castView(view, R.id.signUpNum1View, "field 'signUpNum1View'");
    view = finder.findRequiredView(source, R.id.signUpDesc1View, "field 'signUpDesc1View'");
    target.signUpDesc1View = finder.castView(view, R.id.signUpDesc1View, "field 'signUpDesc1View'");
    view = finder.findRequiredView(source, R.id.signUpNum2View, "field 'signUpNum2View'");
    target.signUpNum2View = finder.castView(view, R.id.signUpNum2View, "field 'signUpNum2View'");
    view = finder.findRequiredView(source, R.id.signUpDesc2View, "field 'signUpDesc2View'");
    target.signUpDesc2View = finder.castView(view, R.id.signUpDesc2View, "field 'signUpDesc2View'");
    view = finder.findRequiredView(source, R.id.salaryNum1View, "field 'salaryNum1View'");
    target.salaryNum1View = finder.castView(view, R.id.salaryNum1View, "field 'salaryNum1View'");
    view = finder.findRequiredView(source, R.id.salaryDesc1View, "field 'salaryDesc1View'");
    target.salaryDesc1View = finder.castView(view, R.id.salaryDesc1View, "field 'salaryDesc1View'");
    view = finder.findRequiredView(source, R.id.salaryNum2View, "field 'salaryNum2View'");
    target.salaryNum2View = finder.castView(view, R.id.salaryNum2View, "field 'salaryNum2View'");
    view = finder.findRequiredView(source, R.id.salaryDesc2View, "field 'salaryDesc2View'");
    target.salaryDesc2View = finder.castView(view, R.id.salaryDesc2View, "field 'salaryDesc2View'");
    view = finder.findRequiredView(source, R.id.overBtn, "field 'overBtn'");
    target.overBtn = finder.castView(view, R.id.overBtn, "field 'overBtn'");
    view = finder.findRequiredView(source, R.id.salaryUnitView, "field 'salaryUnitView'");
    target.salaryUnitView = finder.castView(view, R.id.salaryUnitView, "field 'salaryUnitView'");
    // employeeBtn and salaryBtn are LinearLayout fields, so the cast fails if the layout uses
    // another container for either id.
    view = finder.findRequiredView(source, R.id.employeeBtn, "field 'employeeBtn'");
    target.employeeBtn = finder.castView(view, R.id.employeeBtn, "field 'employeeBtn'");
    view = finder.findRequiredView(source, R.id.salaryBtn, "field 'salaryBtn'");
    target.salaryBtn = finder.castView(view, R.id.salaryBtn, "field 'salaryBtn'");
  }

  /**
   * Nulls every field bound above so the holder keeps no views; this list must match the fields in
   * bind one for one.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTitleView = null;
    target.employeeNumberView = null;
    target.employeePriceView = null;
    target.publishTimeView = null;
    target.operateBtn = null;
    target.signUpNum1View = null;
    target.signUpDesc1View = null;
    target.signUpNum2View = null;
    target.signUpDesc2View = null;
    target.salaryNum1View = null;
    target.salaryDesc1View = null;
    target.salaryNum2View = null;
    target.salaryDesc2View = null;
    target.overBtn = null;
    target.salaryUnitView = null;
    target.employeeBtn = null;
    target.salaryBtn = null;
  }
}
