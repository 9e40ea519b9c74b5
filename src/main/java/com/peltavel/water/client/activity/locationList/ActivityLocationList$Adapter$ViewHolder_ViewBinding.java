/*
 * Binds one row of the location list: the constructor finds the delete button, the three text
 * views and the row layout in the inflated row and stores them in the view holder's public fields.
 * Utils.findRequiredView and findRequiredViewAsType fail on a missing view rather than leaving a
 * field null.
 */
package com.peltavel.water.client.activity.locationList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityLocationList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ActivityLocationList$Adapter$ViewHolder_ViewBinding(
      ActivityLocationList.Adapter.ViewHolder target, View source) {
    target.mImgRemove = Utils.findRequiredView(source, R.id.item_location_btn_delete, "field 'mImgRemove'");
    target.mTvZone = Utils.findRequiredViewAsType(source, R.id.item_location_tv_utm_zone_long_lat, "field 'mTvZone'", TextView.class);
    target.mTvUtmX = Utils.findRequiredViewAsType(source, R.id.item_location_tv_utm_x, "field 'mTvUtmX'", TextView.class);
    target.mTvUtmY = Utils.findRequiredViewAsType(source, R.id.item_location_tv_utm_y, "field 'mTvUtmY'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_location_layout, "field 'mLayout'", FrameLayout.class);
  }

  /**
   * Nothing is released on unbind, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
