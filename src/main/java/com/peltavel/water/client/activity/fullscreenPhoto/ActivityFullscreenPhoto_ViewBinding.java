/*
 * Fills the activity's mFullscreenPhotoImg field with the fullscreen_photo_img view, failing if it
 * is missing or not a GestureImageView; unbind clears nothing.
 */
package com.peltavel.water.client.activity.fullscreenPhoto;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.peltavel.water.client.R;

public class ActivityFullscreenPhoto_ViewBinding implements Unbinder {
  public ActivityFullscreenPhoto_ViewBinding(ActivityFullscreenPhoto target, View source) {
    target.mFullscreenPhotoImg = Utils.findRequiredViewAsType(source, R.id.fullscreen_photo_img, "field 'mFullscreenPhotoImg'", GestureImageView.class);
  }

  @Override
  public void unbind() {
  }
}
