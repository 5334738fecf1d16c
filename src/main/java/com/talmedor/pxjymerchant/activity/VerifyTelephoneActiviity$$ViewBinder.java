/*
 * Connects the phone verification screen's views to its fields. bind looks up each of six views by
 * id in the source, casts it to the field's type and stores it on the target. For the back,
 * send-code and submit buttons it also installs a click listener that passes the clicked view to
 * target.onClick. unbind nulls all six fields so the target holds no views. bind needs the layout
 * to be in place, since every lookup is required.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class VerifyTelephoneActiviity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.VerifyTelephoneActiviity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the description names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
      // tap calls onClick once.
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    // titleView, phoneView and verifyCodeView are only assigned; they get no listener.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.verifyCodeView, "field 'verifyCodeView'");
    target.verifyCodeView = finder.castView(view, R.id.verifyCodeView, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.verifyCodeBtn, "field 'verifyCodeBtn' and method 'onClick'");
    target.verifyCodeBtn = finder.castView(view, R.id.verifyCodeBtn, "field 'verifyCodeBtn'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.verificationBtn, "field 'verificationBtn' and method 'onClick'");
    target.verificationBtn = finder.castView(view, R.id.verificationBtn, "field 'verificationBtn'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.backBtn = null;
    target.titleView = null;
    target.phoneView = null;
    target.verifyCodeView = null;
    target.verifyCodeBtn = null;
    target.verificationBtn = null;
  }
}
