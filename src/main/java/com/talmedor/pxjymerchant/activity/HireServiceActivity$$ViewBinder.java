/*
 * Connects the hire-service screen's layout views to the activity's fields. bind finds each view
 * by id through the Finder, which reports the given description when a required view is absent,
 * and casts it into the matching field. The back and submit buttons get a debouncing listener that
 * forwards to the activity's onClick, and unbind nulls the same seven fields.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class HireServiceActivity$$ViewBinder<T extends HireServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener ignores further clicks until the current one is handled, which keeps
    // a double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.contactNameView, "field 'contactNameView'");
    target.contactNameView = finder.castView(view, R.id.contactNameView, "field 'contactNameView'");
    view = finder.findRequiredView(source, R.id.contactPhoneView, "field 'contactPhoneView'");
    target.contactPhoneView = finder.castView(view, R.id.contactPhoneView, "field 'contactPhoneView'");
    view = finder.findRequiredView(source, R.id.contactMailView, "field 'contactMailView'");
    target.contactMailView = finder.castView(view, R.id.contactMailView, "field 'contactMailView'");
    view = finder.findRequiredView(source, R.id.contactWeiXinView, "field 'contactWeiXinView'");
    target.contactWeiXinView = finder.castView(view, R.id.contactWeiXinView, "field 'contactWeiXinView'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned, so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.contactNameView = null;
    target.contactPhoneView = null;
    target.contactMailView = null;
    target.contactWeiXinView = null;
    target.submitBtn = null;
  }
}
