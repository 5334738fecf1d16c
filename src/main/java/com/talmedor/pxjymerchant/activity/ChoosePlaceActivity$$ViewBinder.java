/*
 * Binds the choose-place activity's views by id and wires its click handlers, then clears the
 * bindings on unbind. bind looks up each required view in the source, casts it to the field's type
 * and stores it on the target. The back button and the three area labels also get a debouncing
 * listener that forwards every accepted click to the target's single onClick, which tells them
 * apart by view id. unbind nulls the ten view fields.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.talmedor.pxjymerchant.R;

public class ChoosePlaceActivity$$ViewBinder<T extends ChoosePlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view's listener must be attached before the
    // next lookup overwrites it.
    View view;
    // The description text is only used in the error raised when the id is missing from the layout
    // or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // ButterKnife's debouncing listener drops clicks that come right after another accepted click
    // and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.titleView, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = (View) finder.findRequiredView(source, R.id.loc_btn, "field 'locBtn'");
    target.locBtn = (ImageView) finder.castView(view, R.id.loc_btn, "field 'locBtn'");
    view = (View) finder.findRequiredView(source, R.id.myLocImageView, "field 'myLocImageView'");
    target.myLocImageView = (ImageView) finder.castView(view, R.id.myLocImageView, "field 'myLocImageView'");
    view = (View) finder.findRequiredView(source, R.id.place_progressBar, "field 'mLoadBar'");
    target.mLoadBar = (TextView) finder.castView(view, R.id.place_progressBar, "field 'mLoadBar'");
    view = (View) finder.findRequiredView(source, R.id.place_list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.place_list, "field 'mListView'");
    // The province, city and district labels reuse the same onClick as the back button; the switch
    // on the view id inside it picks the dialog.
    view = (View) finder.findRequiredView(source, R.id.provinceView, "field 'provinceView' and method 'onClick'");
    target.provinceView = (TextView) finder.castView(view, R.id.provinceView, "field 'provinceView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cityView, "field 'cityView' and method 'onClick'");
    target.cityView = (TextView) finder.castView(view, R.id.cityView, "field 'cityView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.districtView, "field 'districtView' and method 'onClick'");
    target.districtView = (TextView) finder.castView(view, R.id.districtView, "field 'districtView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.mMapView = null;
    target.locBtn = null;
    target.myLocImageView = null;
    target.mLoadBar = null;
    target.mListView = null;
    target.provinceView = null;
    target.cityView = null;
    target.districtView = null;
  }
}
