/*
 * Wraps Toast.makeText with LENGTH_SHORT and shows the toast at once in the given context.
 */
package common.message;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message.
 */
public class MessageHelper {

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
