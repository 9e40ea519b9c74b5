/*
 * Click listener that ignores clicks; the private constructor leaves INSTANCE as the one shared
 * object.
 */
package app.ui.photo;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public final void onClick(final View v) {
    }
}
