package com.peltavel.water.client.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.d_2;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.water.client.R;

/**
 * Sets ActivityLoginByPassword's fields by view id. Each quoted string names the field or method
 * that lookup serves.
 */
public class ActivityLoginByPassword_ViewBinding implements Unbinder {
    public ActivityLoginByPassword_ViewBinding(final ActivityLoginByPassword target, View source) {
        target.mEdtUserName = d_2.b(source, R.id.login_edt_phone_number, "field 'mEdtUserName'", TextInputEditText.class);
        target.mEdtPassword = d_2.b(source, R.id.login_edt_password, "field 'mEdtPassword'", TextInputEditText.class);
        // The button layout is both the mBtnLayout field and the click target that calls login().
        View view = d_2.a(source, R.id.login_btn_layout, "field 'mBtnLayout' and method 'login'");
        target.mBtnLayout = d_2.a(view, R.id.login_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.login();
            }
        });
        target.mTvLoginText = d_2.b(source, R.id.login_btn_text, "field 'mTvLoginText'", TextView.class);
        target.mProgressBar = d_2.b(source, R.id.login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }
}
