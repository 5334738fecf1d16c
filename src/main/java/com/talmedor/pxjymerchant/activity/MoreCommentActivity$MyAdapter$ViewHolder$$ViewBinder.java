/*
 * Fills a list-row holder's seven fields from one inflated row view, and nulls the same fields on
 * unbind. The holder's constructor reaches this through ButterKnife.bind, so each row is bound
 * once when it is first inflated and then reused as the row is recycled.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class MoreCommentActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.talmedor.pxjymerchant.activity.MoreCommentActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup searches only within the passed row view, so the same ids repeated in other rows
    // do not clash.
    view = finder.findRequiredView(source, R.id.commentPortraitView, "field 'commentPortraitView'");
    target.commentPortraitView = finder.castView(view, R.id.commentPortraitView, "field 'commentPortraitView'");
    view = finder.findRequiredView(source, R.id.commentNameView, "field 'commentNameView'");
    target.commentNameView = finder.castView(view, R.id.commentNameView, "field 'commentNameView'");
    view = finder.findRequiredView(source, R.id.commentDateView, "field 'commentDateView'");
    target.commentDateView = finder.castView(view, R.id.commentDateView, "field 'commentDateView'");
    view = finder.findRequiredView(source, R.id.commentContentView, "field 'commentContentView'");
    target.commentContentView = finder.castView(view, R.id.commentContentView, "field 'commentContentView'");
    // replyBtn is bound here without any click method; the adapter attaches its own listener each
    // time the row is displayed.
    view = finder.findRequiredView(source, R.id.replyBtn, "field 'replyBtn'");
    target.replyBtn = finder.castView(view, R.id.replyBtn, "field 'replyBtn'");
    view = finder.findRequiredView(source, R.id.companyReplyContentView, "field 'companyReplyContentView'");
    target.companyReplyContentView = finder.castView(view, R.id.companyReplyContentView, "field 'companyReplyContentView'");
    view = finder.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
    target.answerLayout = finder.castView(view, R.id.answerLayout, "field 'answerLayout'");
  }

  /**
   * unbind only nulls the fields; it does not detach any listeners the adapter set on these views.
   */
  @Override
  public void unbind(T target) {
    target.commentPortraitView = null;
    target.commentNameView = null;
    target.commentDateView = null;
    target.commentContentView = null;
    target.replyBtn = null;
    target.companyReplyContentView = null;
    target.answerLayout = null;
  }
}
