/*
 * Connects the button with id btn_back to the activity's onBackPressed through a debouncing click
 * listener, so rapid repeat taps are ignored.
 */
package com.peltavel.water.client.activity.address.addAddress;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityAddAddress_ViewBinding implements Unbinder {
  public ActivityAddAddress_ViewBinding(final ActivityAddAddress target, View source) {
    View view;
    // findRequiredView throws if the layout lacks btn_back.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
