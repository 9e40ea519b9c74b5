package com.peltavel.water.client.activity.about;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.d_2;

import com.peltavel.water.client.R;

public class ActivityAbout_ViewBinding implements Unbinder {
  /**
   * Finds both buttons in source and sends each click to its handler on target. The listeners keep
   * a reference to target.
   */
  public ActivityAbout_ViewBinding(final ActivityAbout target, View source) {
    View view;
    view = d_2.a(source, R.id.about_btn_open_source, "method 'onOpenSourceClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onOpenSourceClicked();
      }
    });
    view = d_2.a(source, R.id.about_btn_call_support, "method 'onClickCallSupport'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClickCallSupport();
      }
    });
  }
}
