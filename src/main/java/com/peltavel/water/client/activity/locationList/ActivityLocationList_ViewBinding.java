/*
 * Binds the location list screen when ButterKnife.bind(this) runs in onCreate: it fills the
 * toolbar and recycler view fields and wires the add button to addNewFileClick, so those fields
 * are set before onCreate uses them.
 */
package com.peltavel.water.client.activity.locationList;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityLocationList_ViewBinding implements Unbinder {
  public ActivityLocationList_ViewBinding(ActivityLocationList target, View source) {
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled on the main thread.
    Utils.findRequiredView(source, R.id.location_list_btn_add, "method 'addNewFileClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addNewFileClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
