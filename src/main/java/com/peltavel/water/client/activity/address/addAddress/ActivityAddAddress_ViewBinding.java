package com.peltavel.water.client.activity.address.addAddress;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.d_2;

import com.peltavel.water.client.R;

/**
 * Wires clicks on btn_back to target.onBackPressed, so it acts the same as the system back key
 * here.
 */
public class ActivityAddAddress_ViewBinding implements Unbinder {
  public ActivityAddAddress_ViewBinding(final ActivityAddAddress target, View source) {
    View view;
    view = d_2.a(source, R.id.btn_back, "method 'onBackPressed'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onBackPressed();
      }
    });
  }
}
