package common.helper;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import app.callback.PhotoSaveCallback;
import app.glide.GlideRequestManager;

/**
 * Screen helpers shared by the activities.
 */
public class AppHelper {

    /**
     * Glide's request manager for context, which the app's Glide module makes a GlideRequestManager.
     */
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Asks for one line of text, starting from text (may be null), and hands what was typed to the
     * callback when OK is pressed.
     */
    public static void showInputDialog(Context context, String text, String title, PhotoSaveCallback callback) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPhotoSaved(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
