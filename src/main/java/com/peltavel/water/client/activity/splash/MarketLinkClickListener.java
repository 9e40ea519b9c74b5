/*
 * Handles the install button of the update dialog that cannot be dismissed by opening the app's
 * store page. When no app can open that link, it falls back to the response's update URL, or to a
 * fixed address when that URL is null or empty. It reads the activity and response through the
 * UpdateDialogShowListener it was built with, and it does not close the dialog.
 */
package com.peltavel.water.client.activity.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MarketLinkClickListener implements View.OnClickListener {
    public final UpdateDialogShowListener listener;

    public MarketLinkClickListener(UpdateDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String appPackageName = listener.activity.getPackageName();

        try {
            listener.activity.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            if(listener.response.getUpdateURL() == null || listener.response.getUpdateURL().equals("")) {
                listener.activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://updates.example")));
            } else {
                listener.activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(listener.response.getUpdateURL())));
            }
        }
    }
}
