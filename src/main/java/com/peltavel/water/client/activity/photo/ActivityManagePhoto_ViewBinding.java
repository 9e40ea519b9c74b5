/*
 * Connects the activity's layout to its fields and the add-file button to addNewFileClick when
 * ButterKnife.bind(this) runs in onCreate; a missing view throws and names the field or method it
 * was needed for.
 */
package com.peltavel.water.client.activity.photo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityManagePhoto_ViewBinding implements Unbinder {
  public ActivityManagePhoto_ViewBinding(ActivityManagePhoto target, View view) {
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.manage_photo_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View btnAddFile;
    btnAddFile = Utils.findRequiredView(view, R.id.manage_photo_btn_add_file, "method 'addNewFileClick'");
    // Filters out repeated clicks that arrive in quick succession, so a double tap does not open
    // the crop screen twice.
    btnAddFile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addNewFileClick();
      }
    });
  }

  /**
   * Leaves the bound fields and the click listener in place; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}
