/*
 * Connects ActivityProfile to its layout by looking up each required view by id and storing it in
 * the matching public field. It also gives the back and done views click listeners that call the
 * activity's methods. ButterKnife.bind builds it from onCreate, so the fields are set before the
 * activity uses them.
 */
package com.peltavel.water.client.activity.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityProfile_ViewBinding implements Unbinder {
  public ActivityProfile_ViewBinding(final ActivityProfile target, View source) {
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.profile_edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.profile_edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.profile_edt_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.profile_edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtPresenterCode = Utils.findRequiredViewAsType(source, R.id.profile_presenter_code, "field 'mEdtPresenterCode'", EditText.class);
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a fast
    // double tap reaches the activity once.
    Utils.findRequiredView(source, R.id.profile_btn_back, "method 'onBackPressed'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackPressed();
      }
    });
    Utils.findRequiredView(source, R.id.profile_img_done, "method 'onClickDone'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDone();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
