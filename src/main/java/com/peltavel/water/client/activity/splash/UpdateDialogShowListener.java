/*
 * Holds the splash activity, the dialog and the update response, and once the dialog is shown
 * gives its positive button a MarketLinkClickListener, so a click opens the store without
 * dismissing the dialog.
 */
package com.peltavel.water.client.activity.splash;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.water.client.data.other.CheckForUpdateResponse;

public class UpdateDialogShowListener implements DialogInterface.OnShowListener {
    public final ActivitySplash activity;
    public final AlertDialog dialog;
    public final CheckForUpdateResponse response;

    public UpdateDialogShowListener(ActivitySplash activity, AlertDialog dialog, CheckForUpdateResponse response) {
        this.activity = activity;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onShow(DialogInterface dialog1) {
        // The field dialog is used rather than the parameter; both refer to the dialog being
        // shown.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new MarketLinkClickListener(this));
    }
}
