/*
 * Wires EditJobActivity's job-editing form to its layout with ButterKnife. bind looks up each view
 * by resource id in source, casts it to the type of the matching activity field and stores it
 * there, and gives most buttons a debouncing click listener that forwards to the activity's
 * onClick handlers. unbind later sets every field that bind filled back to null. The activity and
 * this binder share those fields, so a field or id renamed on one side must be renamed here as
 * well. bind must run after the layout holding these ids is present in source and before the
 * activity reads any field.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

/**
 * The bound type is a type parameter bounded by EditJobActivity, so the same binder also serves
 * subclasses of that activity. ButterKnife calls bind and unbind as a pair through the ViewBinder
 * interface.
 */
public class EditJobActivity$$ViewBinder<T extends EditJobActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's fields in a fixed order. The finder decides how source is searched for an
   * id. If any required view is missing or has the wrong type, an exception stops the method at
   * that point. Fields and listeners set before the failing lookup stay in place, and all later
   * fields remain null. A partly bound activity is therefore possible if the layout and the fields
   * drift apart.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the plain View until castView narrows it for
    // the field assignment, and then holds the same view again for attaching the listener.
    View view;
    // The description string is only used to build the error message when the id is absent. It
    // names both the field and the handler so that the failure points at what needs the view.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView narrows the view to the field's declared type, inferred from the assignment. A
    // layout element of another class fails here, with the given description, instead of failing
    // later on use.
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The back button alone calls the no-argument onClick. Every other button passes the
        // clicked view, so the activity needs both overloads for this binder to compile.
        target.onClick();
      }
    });
    // The title view gets only a field and no listener. Its content is left to the activity.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.provinceView, "field 'provinceView'");
    target.provinceView = finder.castView(view, R.id.provinceView, "field 'provinceView'");
    // Province, city and district each come as a display view followed by a button. Only the
    // buttons receive listeners. The activity fills the matching display view after the click.
    view = finder.findRequiredView(source, R.id.provinceBtn, "field 'provinceBtn' and method 'onClick'");
    target.provinceBtn = finder.castView(view, R.id.provinceBtn, "field 'provinceBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the view that was tapped. Because one onClick(View) serves many buttons here, that
        // handler has only this argument to tell them apart.
        target.onClick(p0);
      }
    });
    // The city pair follows the same pattern as province: a display field and then a button that
    // routes to the shared handler.
    view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
    target.cityView = finder.castView(view, R.id.cityView, "field 'cityView'");
    view = finder.findRequiredView(source, R.id.cityBtn, "field 'cityBtn' and method 'onClick'");
    target.cityBtn = finder.castView(view, R.id.cityBtn, "field 'cityBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The district pair completes the location chain and, like the others, is only reachable
    // through the shared onClick(View).
    view = finder.findRequiredView(source, R.id.districtView, "field 'districtView'");
    target.districtView = finder.castView(view, R.id.districtView, "field 'districtView'");
    view = finder.findRequiredView(source, R.id.districtBtn, "field 'districtBtn' and method 'onClick'");
    target.districtBtn = finder.castView(view, R.id.districtBtn, "field 'districtBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The job name and job type display views are bound as plain fields. Only jobTypeBtn below
    // forwards clicks.
    view = finder.findRequiredView(source, R.id.jobNameView, "field 'jobNameView'");
    target.jobNameView = finder.castView(view, R.id.jobNameView, "field 'jobNameView'");
    view = finder.findRequiredView(source, R.id.jobTypeView, "field 'jobTypeView'");
    target.jobTypeView = finder.castView(view, R.id.jobTypeView, "field 'jobTypeView'");
    view = finder.findRequiredView(source, R.id.jobTypeBtn, "field 'jobTypeBtn' and method 'onClick'");
    target.jobTypeBtn = finder.castView(view, R.id.jobTypeBtn, "field 'jobTypeBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The employee count and the two contact fields have no paired button, so nothing here reacts
    // to them. The activity reads them directly.
    view = finder.findRequiredView(source, R.id.employeeNumView, "field 'employeeNumView'");
    target.employeeNumView = finder.castView(view, R.id.employeeNumView, "field 'employeeNumView'");
    view = finder.findRequiredView(source, R.id.contactView, "field 'contactView'");
    target.contactView = finder.castView(view, R.id.contactView, "field 'contactView'");
    view = finder.findRequiredView(source, R.id.contactWayView, "field 'contactWayView'");
    target.contactWayView = finder.castView(view, R.id.contactWayView, "field 'contactWayView'");
    // Sex, identity and height each pair a display view with a button that opens a choice through
    // the shared handler.
    view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
    target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
    view = finder.findRequiredView(source, R.id.sexBtn, "field 'sexBtn' and method 'onClick'");
    target.sexBtn = finder.castView(view, R.id.sexBtn, "field 'sexBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identityView, "field 'identityView'");
    target.identityView = finder.castView(view, R.id.identityView, "field 'identityView'");
    view = finder.findRequiredView(source, R.id.identityBtn, "field 'identityBtn' and method 'onClick'");
    target.identityBtn = finder.castView(view, R.id.identityBtn, "field 'identityBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heightView, "field 'heightView'");
    target.heightView = finder.castView(view, R.id.heightView, "field 'heightView'");
    view = finder.findRequiredView(source, R.id.heightBtn, "field 'heightBtn' and method 'onClick'");
    target.heightBtn = finder.castView(view, R.id.heightBtn, "field 'heightBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The age down and age up buttons both route to onClick(View). The handler has to tell them
    // apart by the view passed in.
    view = finder.findRequiredView(source, R.id.ageDownBtn, "field 'ageDownBtn' and method 'onClick'");
    target.ageDownBtn = finder.castView(view, R.id.ageDownBtn, "field 'ageDownBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ageUpBtn, "field 'ageUpBtn' and method 'onClick'");
    target.ageUpBtn = finder.castView(view, R.id.ageUpBtn, "field 'ageUpBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // ageBtn is bound as a field only, with no listener attached in this binder, unlike the two
    // age buttons before it.
    view = finder.findRequiredView(source, R.id.ageBtn, "field 'ageBtn'");
    target.ageBtn = finder.castView(view, R.id.ageBtn, "field 'ageBtn'");
    // The daily money view is a plain field. The salary unit and settle way buttons after it
    // forward their clicks.
    view = finder.findRequiredView(source, R.id.dailyMoneyView, "field 'dailyMoneyView'");
    target.dailyMoneyView = finder.castView(view, R.id.dailyMoneyView, "field 'dailyMoneyView'");
    view = finder.findRequiredView(source, R.id.salaryUnitBtn, "field 'salaryUnitBtn' and method 'onClick'");
    target.salaryUnitBtn = finder.castView(view, R.id.salaryUnitBtn, "field 'salaryUnitBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settleWayBtn, "field 'settleWayBtn' and method 'onClick'");
    target.settleWayBtn = finder.castView(view, R.id.settleWayBtn, "field 'settleWayBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The salary remark and tiChengView fields are bound without listeners, so their values are
    // read from the fields when the form is used.
    view = finder.findRequiredView(source, R.id.salaryRemarkView, "field 'salaryRemarkView'");
    target.salaryRemarkView = finder.castView(view, R.id.salaryRemarkView, "field 'salaryRemarkView'");
    view = finder.findRequiredView(source, R.id.tiChengView, "field 'tiChengView'");
    target.tiChengView = finder.castView(view, R.id.tiChengView, "field 'tiChengView'");
    // The meal, house and traffic check boxes get no listeners here. Their checked state only
    // matters where the activity reads these fields.
    view = finder.findRequiredView(source, R.id.jobMealCheckBox, "field 'jobMealCheckBox'");
    target.jobMealCheckBox = finder.castView(view, R.id.jobMealCheckBox, "field 'jobMealCheckBox'");
    view = finder.findRequiredView(source, R.id.jobHouseCheckBox, "field 'jobHouseCheckBox'");
    target.jobHouseCheckBox = finder.castView(view, R.id.jobHouseCheckBox, "field 'jobHouseCheckBox'");
    view = finder.findRequiredView(source, R.id.jobTrafficCheckBox, "field 'jobTrafficCheckBox'");
    target.jobTrafficCheckBox = finder.castView(view, R.id.jobTrafficCheckBox, "field 'jobTrafficCheckBox'");
    // The job duration pair and the work begin and end date pairs below all follow the
    // view-then-button pattern.
    view = finder.findRequiredView(source, R.id.jobDuringView, "field 'jobDuringView'");
    target.jobDuringView = finder.castView(view, R.id.jobDuringView, "field 'jobDuringView'");
    view = finder.findRequiredView(source, R.id.jobDuringBtn, "field 'jobDuringBtn' and method 'onClick'");
    target.jobDuringBtn = finder.castView(view, R.id.jobDuringBtn, "field 'jobDuringBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workBeginDateView, "field 'workBeginDateView'");
    target.workBeginDateView = finder.castView(view, R.id.workBeginDateView, "field 'workBeginDateView'");
    view = finder.findRequiredView(source, R.id.workBeginDateBtn, "field 'workBeginDateBtn' and method 'onClick'");
    target.workBeginDateBtn = finder.castView(view, R.id.workBeginDateBtn, "field 'workBeginDateBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workEndDateView, "field 'workEndDateView'");
    target.workEndDateView = finder.castView(view, R.id.workEndDateView, "field 'workEndDateView'");
    // jobDescView is bound between workEndDateView and workEndDateBtn. The order does not change
    // the result, except for which fields are already set if a lookup throws.
    view = finder.findRequiredView(source, R.id.jobDescView, "field 'jobDescView'");
    target.jobDescView = finder.castView(view, R.id.jobDescView, "field 'jobDescView'");
    view = finder.findRequiredView(source, R.id.workEndDateBtn, "field 'workEndDateBtn' and method 'onClick'");
    target.workEndDateBtn = finder.castView(view, R.id.workEndDateBtn, "field 'workEndDateBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The start and end time buttons have no display field of their own in this binder. Their
    // clear buttons are bound at the end of the method.
    view = finder.findRequiredView(source, R.id.startTimeBtn, "field 'startTimeBtn' and method 'onClick'");
    target.startTimeBtn = finder.castView(view, R.id.startTimeBtn, "field 'startTimeBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTimeBtn, "field 'endTimeBtn' and method 'onClick'");
    target.endTimeBtn = finder.castView(view, R.id.endTimeBtn, "field 'endTimeBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The time remark view is a plain field with no handler.
    view = finder.findRequiredView(source, R.id.timeRemarkView, "field 'timeRemarkView'");
    target.timeRemarkView = finder.castView(view, R.id.timeRemarkView, "field 'timeRemarkView'");
    // The field name and the resource id both carry the addWrokAddrBtn spelling. Renaming one
    // without the other breaks either compilation or the lookup.
    view = finder.findRequiredView(source, R.id.addWrokAddrBtn, "field 'addWrokAddrBtn' and method 'onClick'");
    target.addWrokAddrBtn = finder.castView(view, R.id.addWrokAddrBtn, "field 'addWrokAddrBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workAddrView, "field 'workAddrView'");
    target.workAddrView = finder.castView(view, R.id.workAddrView, "field 'workAddrView'");
    // Five require and five ability check boxes are bound one by one without listeners. Each
    // number must have its own id in the layout, or bind stops at the first one missing.
    view = finder.findRequiredView(source, R.id.require1CheckBox, "field 'require1CheckBox'");
    target.require1CheckBox = finder.castView(view, R.id.require1CheckBox, "field 'require1CheckBox'");
    view = finder.findRequiredView(source, R.id.require2CheckBox, "field 'require2CheckBox'");
    target.require2CheckBox = finder.castView(view, R.id.require2CheckBox, "field 'require2CheckBox'");
    view = finder.findRequiredView(source, R.id.require3CheckBox, "field 'require3CheckBox'");
    target.require3CheckBox = finder.castView(view, R.id.require3CheckBox, "field 'require3CheckBox'");
    view = finder.findRequiredView(source, R.id.require4CheckBox, "field 'require4CheckBox'");
    target.require4CheckBox = finder.castView(view, R.id.require4CheckBox, "field 'require4CheckBox'");
    view = finder.findRequiredView(source, R.id.require5CheckBox, "field 'require5CheckBox'");
    target.require5CheckBox = finder.castView(view, R.id.require5CheckBox, "field 'require5CheckBox'");
    view = finder.findRequiredView(source, R.id.ability1CheckBox, "field 'ability1CheckBox'");
    target.ability1CheckBox = finder.castView(view, R.id.ability1CheckBox, "field 'ability1CheckBox'");
    view = finder.findRequiredView(source, R.id.ability2CheckBox, "field 'ability2CheckBox'");
    target.ability2CheckBox = finder.castView(view, R.id.ability2CheckBox, "field 'ability2CheckBox'");
    view = finder.findRequiredView(source, R.id.ability3CheckBox, "field 'ability3CheckBox'");
    target.ability3CheckBox = finder.castView(view, R.id.ability3CheckBox, "field 'ability3CheckBox'");
    view = finder.findRequiredView(source, R.id.ability4CheckBox, "field 'ability4CheckBox'");
    target.ability4CheckBox = finder.castView(view, R.id.ability4CheckBox, "field 'ability4CheckBox'");
    view = finder.findRequiredView(source, R.id.ability5CheckBox, "field 'ability5CheckBox'");
    target.ability5CheckBox = finder.castView(view, R.id.ability5CheckBox, "field 'ability5CheckBox'");
    // The interview view and its button control the interview address views bound next. The
    // handler receives ifInterviewBtn like any other button.
    view = finder.findRequiredView(source, R.id.ifInterviewView, "field 'ifInterviewView'");
    target.ifInterviewView = finder.castView(view, R.id.ifInterviewView, "field 'ifInterviewView'");
    view = finder.findRequiredView(source, R.id.ifInterviewBtn, "field 'ifInterviewBtn' and method 'onClick'");
    target.ifInterviewBtn = finder.castView(view, R.id.ifInterviewBtn, "field 'ifInterviewBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // interviewAddrLine skips castView and is stored as the raw View. The field therefore must
    // accept a plain View, and no type check is made for it.
    view = finder.findRequiredView(source, R.id.interviewAddrLine, "field 'interviewAddrLine'");
    target.interviewAddrLine = view;
    view = finder.findRequiredView(source, R.id.interviewAddrView, "field 'interviewAddrView'");
    target.interviewAddrView = finder.castView(view, R.id.interviewAddrView, "field 'interviewAddrView'");
    // The interview address layout is cast to its field type like the rest. Only the address view
    // and layout are typed containers here.
    view = finder.findRequiredView(source, R.id.interviewAddrLayout, "field 'interviewAddrLayout'");
    target.interviewAddrLayout = finder.castView(view, R.id.interviewAddrLayout, "field 'interviewAddrLayout'");
    // The sign-up end date pair follows the usual display view and button pattern.
    view = finder.findRequiredView(source, R.id.signUpEndDateView, "field 'signUpEndDateView'");
    target.signUpEndDateView = finder.castView(view, R.id.signUpEndDateView, "field 'signUpEndDateView'");
    view = finder.findRequiredView(source, R.id.signUpEndDateBtn, "field 'signUpEndDateBtn' and method 'onClick'");
    target.signUpEndDateBtn = finder.castView(view, R.id.signUpEndDateBtn, "field 'signUpEndDateBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The job image button forwards clicks. The job image view next to it is a plain field.
    view = finder.findRequiredView(source, R.id.jobImageBtn, "field 'jobImageBtn' and method 'onClick'");
    target.jobImageBtn = finder.castView(view, R.id.jobImageBtn, "field 'jobImageBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jobImageView, "field 'jobImageView'");
    target.jobImageView = finder.castView(view, R.id.jobImageView, "field 'jobImageView'");
    // The submit button uses the same shared debounce. Two taps in quick succession reach onClick
    // only once, but taps spread over separate main-thread passes are each delivered.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three clear buttons come last. Each routes to onClick(View) and must be matched by its
    // id there.
    view = finder.findRequiredView(source, R.id.endTimeClearBtn, "field 'endTimeClearBtn' and method 'onClick'");
    target.endTimeClearBtn = finder.castView(view, R.id.endTimeClearBtn, "field 'endTimeClearBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startTimeClearBtn, "field 'startTimeClearBtn' and method 'onClick'");
    target.startTimeClearBtn = finder.castView(view, R.id.startTimeClearBtn, "field 'startTimeClearBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workAddrClearBtn, "field 'workAddrClearBtn' and method 'onClick'");
    target.workAddrClearBtn = finder.castView(view, R.id.workAddrClearBtn, "field 'workAddrClearBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners set in bind
   * remain on the views, so a click that arrives after unbind can still reach onClick while these
   * fields are null.
   */
  @Override public void unbind(T target) {
    // A field added to bind needs a matching null assignment in this list, or the reference is
    // kept after unbind.
    target.backBtn = null;
    target.titleView = null;
    target.provinceView = null;
    target.provinceBtn = null;
    target.cityView = null;
    target.cityBtn = null;
    target.districtView = null;
    target.districtBtn = null;
    target.jobNameView = null;
    target.jobTypeView = null;
    target.jobTypeBtn = null;
    target.employeeNumView = null;
    target.contactView = null;
    target.contactWayView = null;
    target.sexView = null;
    target.sexBtn = null;
    target.identityView = null;
    target.identityBtn = null;
    target.heightView = null;
    target.heightBtn = null;
    target.ageDownBtn = null;
    target.ageUpBtn = null;
    target.ageBtn = null;
    target.dailyMoneyView = null;
    target.salaryUnitBtn = null;
    target.settleWayBtn = null;
    target.salaryRemarkView = null;
    target.tiChengView = null;
    target.jobMealCheckBox = null;
    target.jobHouseCheckBox = null;
    target.jobTrafficCheckBox = null;
    target.jobDuringView = null;
    target.jobDuringBtn = null;
    target.workBeginDateView = null;
    target.workBeginDateBtn = null;
    target.workEndDateView = null;
    target.jobDescView = null;
    target.workEndDateBtn = null;
    target.startTimeBtn = null;
    target.endTimeBtn = null;
    target.timeRemarkView = null;
    target.addWrokAddrBtn = null;
    target.workAddrView = null;
    target.require1CheckBox = null;
    target.require2CheckBox = null;
    target.require3CheckBox = null;
    target.require4CheckBox = null;
    target.require5CheckBox = null;
    target.ability1CheckBox = null;
    target.ability2CheckBox = null;
    target.ability3CheckBox = null;
    target.ability4CheckBox = null;
    target.ability5CheckBox = null;
    target.ifInterviewView = null;
    target.ifInterviewBtn = null;
    // interviewAddrLine is cleared like the cast fields, even though bind stored it without a
    // cast.
    target.interviewAddrLine = null;
    target.interviewAddrView = null;
    target.interviewAddrLayout = null;
    target.signUpEndDateView = null;
    target.signUpEndDateBtn = null;
    target.jobImageBtn = null;
    target.jobImageView = null;
    target.submitBtn = null;
    target.endTimeClearBtn = null;
    target.startTimeClearBtn = null;
    // The last clear button closes the list that mirrors bind. Nothing in unbind detaches the
    // listeners.
    target.workAddrClearBtn = null;
  }
}
