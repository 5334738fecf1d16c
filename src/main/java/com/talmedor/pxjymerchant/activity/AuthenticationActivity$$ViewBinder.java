/*
 * Connects the authentication screen's layout to its activity. bind looks up each view by id,
 * casts it to the field's widget type and stores it on the target. For the back button, the six
 * image slots and the submit button it also installs a click listener, and every one of these
 * listeners forwards to the activity's single onClick, which tells them apart by view id. unbind
 * later clears every field that bind filled in, so the activity stops holding views after
 * teardown.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

/**
 * The type parameter lets the same binder fill any AuthenticationActivity subclass; fields are
 * assigned directly, so they must not be private in the activity.
 */
public class AuthenticationActivity$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is inflated; source is the root that the finder searches for ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only long enough to cast it
    // and maybe attach a listener.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so
    // removing a view from the XML breaks binding at startup rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title, radio buttons, radio group, both section layouts and both text inputs get no
    // listener; the activity reacts to the radio group through its own checked-change listener.
    view = (View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.titleView, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.radioCompany, "field 'radioCompany'");
    target.radioCompany = (RadioButton) finder.castView(view, R.id.radioCompany, "field 'radioCompany'");
    view = (View) finder.findRequiredView(source, R.id.radioPerson, "field 'radioPerson'");
    target.radioPerson = (RadioButton) finder.castView(view, R.id.radioPerson, "field 'radioPerson'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.personAuthLayout, "field 'personAuthLayout'");
    target.personAuthLayout = (LinearLayout) finder.castView(view, R.id.personAuthLayout, "field 'personAuthLayout'");
    view = (View) finder.findRequiredView(source, R.id.companyAuthLayout, "field 'companyAuthLayout'");
    target.companyAuthLayout = (LinearLayout) finder.castView(view, R.id.companyAuthLayout, "field 'companyAuthLayout'");
    view = (View) finder.findRequiredView(source, R.id.personRegisterCodeView, "field 'personRegisterCodeView'");
    target.personRegisterCodeView = (EditText) finder.castView(view, R.id.personRegisterCodeView, "field 'personRegisterCodeView'");
    // Each image slot forwards its click to onClick, which uses the id to choose which of the six
    // picture slots the next photo fills.
    view = (View) finder.findRequiredView(source, R.id.personCertificateCodeView, "field 'personCertificateCodeView' and method 'onClick'");
    target.personCertificateCodeView = (ImageView) finder.castView(view, R.id.personCertificateCodeView, "field 'personCertificateCodeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personCardHandView, "field 'personCardHandView' and method 'onClick'");
    target.personCardHandView = (ImageView) finder.castView(view, R.id.personCardHandView, "field 'personCardHandView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.companyCardIdView, "field 'companyCardIdView'");
    target.companyCardIdView = (EditText) finder.castView(view, R.id.companyCardIdView, "field 'companyCardIdView'");
    view = (View) finder.findRequiredView(source, R.id.companyCardFrontView, "field 'companyCardFrontView' and method 'onClick'");
    target.companyCardFrontView = (ImageView) finder.castView(view, R.id.companyCardFrontView, "field 'companyCardFrontView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.companyCardBgView, "field 'companyCardBgView' and method 'onClick'");
    target.companyCardBgView = (ImageView) finder.castView(view, R.id.companyCardBgView, "field 'companyCardBgView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.companyWorkCardView, "field 'companyWorkCardView' and method 'onClick'");
    target.companyWorkCardView = (ImageView) finder.castView(view, R.id.companyWorkCardView, "field 'companyWorkCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.companyBussCardView, "field 'companyBussCardView' and method 'onClick'");
    target.companyBussCardView = (ImageView) finder.castView(view, R.id.companyBussCardView, "field 'companyBussCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Submit also goes through onClick; the debounce keeps a fast double tap from starting two
    // upload rounds.
    view = (View) finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field bound above back to null; the listeners stay on the views themselves, which
   * are released together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.radioCompany = null;
    target.radioPerson = null;
    target.radioGroup = null;
    target.personAuthLayout = null;
    target.companyAuthLayout = null;
    target.personRegisterCodeView = null;
    target.personCertificateCodeView = null;
    target.personCardHandView = null;
    target.companyCardIdView = null;
    target.companyCardFrontView = null;
    target.companyCardBgView = null;
    target.companyWorkCardView = null;
    target.companyBussCardView = null;
    target.submitBtn = null;
  }
}
