/*
 * Connects ActivityLoginByPassword's view fields to its inflated layout. ButterKnife.bind(this) in
 * onCreate creates this class, and the constructor looks up each view by id and stores it in the
 * target's public field. A missing view, or one of the wrong type, makes the lookup throw, so the
 * layout must define every id used here.
 */
package com.peltavel.water.client.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.water.client.R;

public class ActivityLoginByPassword_ViewBinding implements Unbinder {
    public ActivityLoginByPassword_ViewBinding(final ActivityLoginByPassword target, View source) {
        target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.login_edt_phone_number, "field 'mEdtUserName'", TextInputEditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.login_edt_password, "field 'mEdtPassword'", TextInputEditText.class);
        // The button layout is looked up once and used twice: it is cast into mBtnLayout and given
        // the listener that calls login. Debouncing drops rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.login_btn_layout, "field 'mBtnLayout' and method 'login'");
        target.mBtnLayout = Utils.castView(view, R.id.login_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        target.mTvLoginText = Utils.findRequiredViewAsType(source, R.id.login_btn_text, "field 'mTvLoginText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
