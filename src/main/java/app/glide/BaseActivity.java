/*
 * Every screen extends this to show a Snackbar anchored to a view. The overloads that take a
 * string resource id resolve it with getString and then go through the String overload.
 */
package app.glide;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * The base of every screen: short messages shown at the bottom of the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public void showMessage(View view, String message, boolean longDuration) {
        // longDuration picks LENGTH_LONG; false gives LENGTH_SHORT.
        Snackbar.make(view, message, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public void showMessage(View view, int messageId, boolean longDuration) {
        showMessage(view, getString(messageId), longDuration);
    }

    public void showError(View view, int messageId, boolean longDuration) {
        showMessage(view, getString(messageId), longDuration);
    }
}
