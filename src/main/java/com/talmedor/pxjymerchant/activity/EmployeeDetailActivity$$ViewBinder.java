/*
 * Connects EmployeeDetailActivity's annotated fields to the views of its layout and wires the
 * back, phone and message controls to the activity's click handler. bind finds each ID in the
 * source, casts it to the field's type and stores it on the target, in the order the fields are
 * declared. unbind sets each of those fields back to null.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import com.talmedor.pxjymerchant.R;

public class EmployeeDetailActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.EmployeeDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so if backBtn is missing from the layout
    // the error points to both bindings that need it.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // Each debouncing listener forwards the clicked view to onClick, which branches on its ID, so
    // the three listeners share one handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.payStatusView, "field 'payStatusView'");
    target.payStatusView = finder.castView(view, R.id.payStatusView, "field 'payStatusView'");
    view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
    target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
    view = finder.findRequiredView(source, R.id.ageView, "field 'ageView'");
    target.ageView = finder.castView(view, R.id.ageView, "field 'ageView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    // phoneBtn and messageBtn are LinearLayouts but still receive click listeners; onClick reads
    // the phone field for both.
    view = finder.findRequiredView(source, R.id.phoneBtn, "field 'phoneBtn' and method 'onClick'");
    target.phoneBtn = finder.castView(view, R.id.phoneBtn, "field 'phoneBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = finder.castView(view, R.id.messageBtn, "field 'messageBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // checkMerchantBtn is bound as a field only; bind attaches no listener to it.
    view = finder.findRequiredView(source, R.id.checkMerchantBtn, "field 'checkMerchantBtn'");
    target.checkMerchantBtn = finder.castView(view, R.id.checkMerchantBtn, "field 'checkMerchantBtn'");
    view = finder.findRequiredView(source, R.id.schoolView, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.schoolView, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.majorView, "field 'majorView'");
    target.majorView = finder.castView(view, R.id.majorView, "field 'majorView'");
    view = finder.findRequiredView(source, R.id.entranceSchoolDateView, "field 'entranceSchoolDateView'");
    target.entranceSchoolDateView = finder.castView(view, R.id.entranceSchoolDateView, "field 'entranceSchoolDateView'");
    view = finder.findRequiredView(source, R.id.selfCommentView, "field 'selfCommentView'");
    target.selfCommentView = finder.castView(view, R.id.selfCommentView, "field 'selfCommentView'");
    // commentLayout is the container the activity appends comment rows to once its data request
    // succeeds.
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
  }

  /**
   * After unbind, every access through these fields sees null, so nothing may touch them until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.portraitView = null;
    target.nameView = null;
    target.payStatusView = null;
    target.sexView = null;
    target.ageView = null;
    target.phoneView = null;
    target.phoneBtn = null;
    target.messageBtn = null;
    target.checkMerchantBtn = null;
    target.schoolView = null;
    target.majorView = null;
    target.entranceSchoolDateView = null;
    target.selfCommentView = null;
    target.commentLayout = null;
  }
}
