/*
 * Connects the two buttons of the about layout to handler methods on the target activity, throwing
 * at bind time if either id is absent from the source view.
 */
package com.peltavel.water.client.activity.about;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityAbout_ViewBinding implements Unbinder {
  public ActivityAbout_ViewBinding(final ActivityAbout target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.about_btn_open_source, "method 'onOpenSourceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSourceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn_call_support, "method 'onClickCallSupport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallSupport();
      }
    });
  }

  /**
   * Nothing is released: the constructor keeps no view references, and the listeners stay on the
   * views.
   */
  @Override
  public void unbind() {
  }
}
