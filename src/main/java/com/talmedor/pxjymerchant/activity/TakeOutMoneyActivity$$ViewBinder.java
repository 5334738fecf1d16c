package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmedor.pxjymerchant.R;

public class TakeOutMoneyActivity$$ViewBinder<T extends TakeOutMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.bindingBtn, "field 'bindingBtn' and method 'onClick'");
    target.bindingBtn = finder.castView(view, R.id.bindingBtn, "field 'bindingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
    target.nicknameView = finder.castView(view, R.id.nicknameView, "field 'nicknameView'");
    view = finder.findRequiredView(source, R.id.moneyView, "field 'moneyView'");
    target.moneyView = finder.castView(view, R.id.moneyView, "field 'moneyView'");
    view = finder.findRequiredView(source, R.id.msgView, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.msgView, "field 'msgView'");
    view = finder.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = finder.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.takeOutBtn, "field 'takeOutBtn' and method 'onClick'");
    target.takeOutBtn = finder.castView(view, R.id.takeOutBtn, "field 'takeOutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.takeOutLayout, "field 'takeOutLayout'");
    target.takeOutLayout = finder.castView(view, R.id.takeOutLayout, "field 'takeOutLayout'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.bindingBtn = null;
    target.nicknameView = null;
    target.moneyView = null;
    target.msgView = null;
    target.sendMsgBtn = null;
    target.takeOutBtn = null;
    target.takeOutLayout = null;
  }
}
