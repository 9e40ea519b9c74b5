/*
 * Finds ActivityText's text view and loading view in the given root view by id and assigns them to
 * its fields. findRequiredViewAsType throws if a view is missing or has the wrong type, and the
 * quoted field name appears in that error.
 */
package com.peltavel.water.client.activity.textActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;
import com.peltavel.water.client.widget.LoadingView;

public class ActivityText_ViewBinding implements Unbinder {


  public ActivityText_ViewBinding(ActivityText activity, View source) {

    activity.mTv = Utils.findRequiredViewAsType(source, R.id.activity_text_tv, "field 'mTv'", TextView.class);

    activity.mLoadingView = Utils.findRequiredViewAsType(source, R.id.activity_text_loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  public void unbind() {

  }
}
