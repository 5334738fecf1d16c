/*
 * Fills the row fields of HadEmployFragment2.MyAdapter.ViewHolder from one inflated list item:
 * bind looks up each id under source, casts it to the field's declared type and assigns it, and
 * unbind sets the same eight fields back to null. No listeners are attached here, because the
 * adapter's getView sets the checkbox and resume-button listeners on every call.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;

public class HadEmployFragment2$MyAdapter$ViewHolder$$ViewBinder<T extends HadEmployFragment2.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the row view passed to ViewHolder's constructor, so the lookups search only
        // that row, and each id must be present in item_had_employ or binding fails with the
        // quoted description.
        view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
        target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
        view = finder.findRequiredView(source, R.id.ageView, "field 'ageView'");
        target.ageView = finder.castView(view, R.id.ageView, "field 'ageView'");
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.hadOverView, "field 'hadOverView'");
        target.hadOverView = finder.castView(view, R.id.hadOverView, "field 'hadOverView'");
        view = finder.findRequiredView(source, R.id.resumeBtn, "field 'resumeBtn'");
        target.resumeBtn = finder.castView(view, R.id.resumeBtn, "field 'resumeBtn'");
        view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
        view = finder.findRequiredView(source, R.id.selectedBtn, "field 'selectedBtn'");
        target.selectedBtn = finder.castView(view, R.id.selectedBtn, "field 'selectedBtn'");
        // The layout id shopping_item_layout differs from the field name shoppingItemLayout, and
        // the description strings carry the field name.
        view = finder.findRequiredView(source, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
        target.shoppingItemLayout = finder.castView(view, R.id.shopping_item_layout, "field 'shoppingItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.sexView = null;
        target.ageView = null;
        target.nameView = null;
        target.hadOverView = null;
        target.resumeBtn = null;
        target.commentView = null;
        target.selectedBtn = null;
        target.shoppingItemLayout = null;
    }
}
