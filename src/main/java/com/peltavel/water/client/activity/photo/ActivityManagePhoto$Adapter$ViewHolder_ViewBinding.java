/*
 * Copies the item views for one photo row into the ViewHolder's public fields by resource id, when
 * ButterKnife.bind runs in the holder's constructor; each lookup throws, naming its field, if the
 * view is missing or has the wrong type.
 */
package com.peltavel.water.client.activity.photo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityManagePhoto$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ActivityManagePhoto$Adapter$ViewHolder_ViewBinding(ActivityManagePhoto.Adapter.ViewHolder holder, View view) {
    holder.mImg = Utils.findRequiredViewAsType(view, R.id.item_photo_img, "field 'mImg'", ImageView.class);
    holder.mImgRemove = Utils.findRequiredView(view, R.id.item_photo_img_remove, "field 'mImgRemove'");
    holder.mTvName = Utils.findRequiredViewAsType(view, R.id.item_photo_name, "field 'mTvName'", TextView.class);
    holder.mLayout = Utils.findRequiredViewAsType(view, R.id.item_photo_layout, "field 'mLayout'", FrameLayout.class);
  }

  /**
   * Nothing to release here; the holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
