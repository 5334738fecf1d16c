/*
 * Binds the completion screen's views to the activity's fields and sends clicks on the back
 * button, the three area pickers and the register button to the activity's single onClick method.
 * bind must run before the activity reads any of these fields, and unbind clears every field it
 * set.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class CompleteRegisterActivity$$ViewBinder<T extends CompleteRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source by id, casts it to the field's declared type and stores it on
   * target. Views that also react to clicks get a listener that forwards the clicked view to
   * target.onClick, where the view id picks the branch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is not present in source, and the text
    // describes the field and method for that error, so a layout without one of these ids fails at
    // bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the plain text inputs only need field binding; they have no click handling.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.companyView, "field 'companyView'");
    target.companyView = finder.castView(view, R.id.companyView, "field 'companyView'");
    view = finder.findRequiredView(source, R.id.constactsView, "field 'constactsView'");
    target.constactsView = finder.castView(view, R.id.constactsView, "field 'constactsView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    // The province, city and district views are display fields that open a picker through onClick
    // rather than taking typed input.
    view = finder.findRequiredView(source, R.id.provinceView, "field 'provinceView' and method 'onClick'");
    target.provinceView = finder.castView(view, R.id.provinceView, "field 'provinceView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityView, "field 'cityView' and method 'onClick'");
    target.cityView = finder.castView(view, R.id.cityView, "field 'cityView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.districtView, "field 'districtView' and method 'onClick'");
    target.districtView = finder.castView(view, R.id.districtView, "field 'districtView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addrView, "field 'addrView'");
    target.addrView = finder.castView(view, R.id.addrView, "field 'addrView'");
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity stops referencing the views after it is
   * unbound; onClick reads these fields, so it must not run after unbind.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.companyView = null;
    target.constactsView = null;
    target.phoneView = null;
    target.provinceView = null;
    target.cityView = null;
    target.districtView = null;
    target.addrView = null;
    target.registerBtn = null;
  }
}
