/*
 * Connects the job detail screen's layout to its fields. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also gives the back and
 * "check more" views a listener that forwards to target.onClick. unbind clears the same fields, so
 * the screen holds no references to views once its layout is gone. bind must run before any bound
 * field is read, and the fields are null again after unbind.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class JobDetailActiviy$$ViewBinder<T extends JobDetailActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per screen instance, after the layout has been set. Each field follows the same two
   * steps: a required lookup, then a typed cast. The local view is reused for every lookup, so a
   * click listener is attached right after its own lookup, before view is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's required lookup fails with an exception if the id is absent from the layout.
    // The description string is used only in that error message, naming the field and method that
    // needed the view.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops rapid repeat taps, so a double tap on back cannot trigger
    // onClick twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.mImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.jobTitleView, "field 'jobTitleView'");
    target.jobTitleView = finder.castView(view, R.id.jobTitleView, "field 'jobTitleView'");
    view = finder.findRequiredView(source, R.id.zoneView, "field 'zoneView'");
    target.zoneView = finder.castView(view, R.id.zoneView, "field 'zoneView'");
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.verifyStatusView, "field 'verifyStatusView'");
    target.verifyStatusView = finder.castView(view, R.id.verifyStatusView, "field 'verifyStatusView'");
    view = finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.priceView, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.workAddrView, "field 'workAddrView'");
    target.workAddrView = finder.castView(view, R.id.workAddrView, "field 'workAddrView'");
    view = finder.findRequiredView(source, R.id.jobView, "field 'jobView'");
    target.jobView = finder.castView(view, R.id.jobView, "field 'jobView'");
    view = finder.findRequiredView(source, R.id.specialRequestView, "field 'specialRequestView'");
    target.specialRequestView = finder.castView(view, R.id.specialRequestView, "field 'specialRequestView'");
    view = finder.findRequiredView(source, R.id.interviewAddrView, "field 'interviewAddrView'");
    target.interviewAddrView = finder.castView(view, R.id.interviewAddrView, "field 'interviewAddrView'");
    view = finder.findRequiredView(source, R.id.interviewTimeView, "field 'interviewTimeView'");
    target.interviewTimeView = finder.castView(view, R.id.interviewTimeView, "field 'interviewTimeView'");
    view = finder.findRequiredView(source, R.id.jobEndTimeView, "field 'jobEndTimeView'");
    target.jobEndTimeView = finder.castView(view, R.id.jobEndTimeView, "field 'jobEndTimeView'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.companyView, "field 'companyView'");
    target.companyView = finder.castView(view, R.id.companyView, "field 'companyView'");
    view = finder.findRequiredView(source, R.id.checkMerchantBtn, "field 'checkMerchantBtn'");
    target.checkMerchantBtn = finder.castView(view, R.id.checkMerchantBtn, "field 'checkMerchantBtn'");
    view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.typeView, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.peopleNumView, "field 'peopleNumView'");
    target.peopleNumView = finder.castView(view, R.id.peopleNumView, "field 'peopleNumView'");
    view = finder.findRequiredView(source, R.id.workTimeView, "field 'workTimeView'");
    target.workTimeView = finder.castView(view, R.id.workTimeView, "field 'workTimeView'");
    view = finder.findRequiredView(source, R.id.validDateView, "field 'validDateView'");
    target.validDateView = finder.castView(view, R.id.validDateView, "field 'validDateView'");
    view = finder.findRequiredView(source, R.id.salaryDescView, "field 'salaryDescView'");
    target.salaryDescView = finder.castView(view, R.id.salaryDescView, "field 'salaryDescView'");
    // This is the second and last view wired to onClick. The target's switch on the view id is
    // what separates "check more" from back, since both share one handler.
    view = finder.findRequiredView(source, R.id.checkMoreBtn, "field 'checkMoreBtn' and method 'onClick'");
    target.checkMoreBtn = finder.castView(view, R.id.checkMoreBtn, "field 'checkMoreBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salaryUnitView, "field 'salaryUnitView'");
    target.salaryUnitView = finder.castView(view, R.id.salaryUnitView, "field 'salaryUnitView'");
  }

  /**
   * Nulls every field set in bind, in the same order. Any code that reads these fields after this
   * call sees null.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.mImageView = null;
    target.jobTitleView = null;
    target.zoneView = null;
    target.timeView = null;
    target.verifyStatusView = null;
    target.priceView = null;
    target.workAddrView = null;
    target.jobView = null;
    target.specialRequestView = null;
    target.interviewAddrView = null;
    target.interviewTimeView = null;
    target.jobEndTimeView = null;
    target.commentLayout = null;
    target.companyView = null;
    target.checkMerchantBtn = null;
    target.typeView = null;
    target.peopleNumView = null;
    target.workTimeView = null;
    target.validDateView = null;
    target.salaryDescView = null;
    target.checkMoreBtn = null;
    target.salaryUnitView = null;
  }
}
