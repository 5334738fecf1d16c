/*
 * Connects SettleSalaryActiviy's view fields to its layout through ButterKnife. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target, and
 * it gives the three buttons click listeners that forward to the target. unbind clears the same
 * fourteen fields, so the target keeps no view references once its layout is gone. No bound field
 * can be used before bind has run.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

/**
 * Generic over any subtype of the activity, so one binder serves every subclass that inherits
 * these fields.
 */
public class SettleSalaryActiviy$$ViewBinder<T extends SettleSalaryActiviy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description text when the id is not in
    // the source. A layout without backBtn therefore stops binding here rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView checks the view against the field's declared type. If a layout element changes
    // class but the field does not, binding fails here.
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.startDateView, "field 'startDateView'");
    target.startDateView = finder.castView(view, R.id.startDateView, "field 'startDateView'");
    view = finder.findRequiredView(source, R.id.endDateView, "field 'endDateView'");
    target.endDateView = finder.castView(view, R.id.endDateView, "field 'endDateView'");
    view = finder.findRequiredView(source, R.id.salaryView, "field 'salaryView'");
    target.salaryView = finder.castView(view, R.id.salaryView, "field 'salaryView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.hadPaymentView, "field 'hadPaymentView'");
    target.hadPaymentView = finder.castView(view, R.id.hadPaymentView, "field 'hadPaymentView'");
    view = finder.findRequiredView(source, R.id.daysEditView, "field 'daysEditView'");
    target.daysEditView = finder.castView(view, R.id.daysEditView, "field 'daysEditView'");
    view = finder.findRequiredView(source, R.id.totalSalaryEditView, "field 'totalSalaryEditView'");
    target.totalSalaryEditView = finder.castView(view, R.id.totalSalaryEditView, "field 'totalSalaryEditView'");
    view = finder.findRequiredView(source, R.id.surplusView, "field 'surplusView'");
    target.surplusView = finder.castView(view, R.id.surplusView, "field 'surplusView'");
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.nextBtn, "field 'nextBtn'");
    // Uses the same forwarding as backBtn. A double tap here cannot start two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chargeBtn, "field 'chargeBtn' and method 'onClick'");
    target.chargeBtn = finder.castView(view, R.id.chargeBtn, "field 'chargeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands on its own, so the order of these bindings has no effect on the result.
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay attached to the views
    // themselves.
    target.backBtn = null;
    target.titleView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.salaryView = null;
    target.nameView = null;
    target.phoneView = null;
    target.hadPaymentView = null;
    target.daysEditView = null;
    target.totalSalaryEditView = null;
    target.surplusView = null;
    target.nextBtn = null;
    target.chargeBtn = null;
    target.bottomLayout = null;
  }
}
