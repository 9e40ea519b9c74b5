/*
 * Dialog button handler that deletes the photo shown in one adapter row. It shows the activity's
 * progress indicator and asks ApiClient to remove that file by its id.
 */
package app.ui.photo;

import android.content.DialogInterface;

import com.peltavel.water.client.activity.photo.ActivityManagePhoto;

import app.network.ApiClient;

public class AdapterDeleteClickListener implements DialogInterface.OnClickListener {
    public final ActivityManagePhoto.Adapter adapter;
    public final ActivityManagePhoto.Adapter.ViewHolder holder;

    public AdapterDeleteClickListener(ActivityManagePhoto.Adapter adapter, ActivityManagePhoto.Adapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.activity.showProgress();
        // The position is read at click time, so the holder must still be bound to a row.
        ApiClient.getInstance(adapter.activity).removeFile(adapter.activity.files.get(holder.getAdapterPosition()).getId());
    }
}
