/*
 * Signs a user in with phone number and password. login, wired to the button by the generated
 * binding, validates both fields, locks the form behind a progress bar and enqueues the API login
 * call. The outcome reaches onLoginVerifyEvent as a UserAccountUpdateResult on the main thread.
 * That handler unlocks the form and either saves the account and opens ActivityMain or shows an
 * error. A user who is already signed in is sent straight to ActivityMain from onCreate.
 */
package com.peltavel.water.client.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.main.ActivityMain;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.database.UserManager;
import com.peltavel.water.client.data.profile.UserAccountJM;

import app.glide.BaseActivity;
import app.network.ApiClient;
import app.network.UserAccountCallback;
import app.result.api.UserAccountUpdateResult;
import app.util.TextFormatter;

import common.message.MessageHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityLoginByPassword extends BaseActivity {
    /**
     * These are filled by ActivityLoginByPassword_ViewBinding when ButterKnife.bind runs in
     * onCreate, and stay null before that.
     */
    public TextInputEditText mEdtUserName;
    public TextInputEditText mEdtPassword;
    public LinearLayout mBtnLayout;
    public TextView mTvLoginText;
    public ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_password);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The check runs after EventBus registration, so a redirected instance still unregisters
        // in onDestroy once finish destroys it.
        if (UserManager.getInstance(this).isAuthenticated()) {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void login() {
        // All checks run before returning, so each bad field gets its own error.
        boolean hasError = false;

        if (mEdtUserName.getText().toString().isEmpty()) {
            showMessage(mEdtUserName, TextFormatter.format(getString(R.string.msg_enter_phone_number)), true);
            mEdtUserName.setError(getString(R.string.msg_enter_phone_number));
            hasError = true;
        }
        // This is only a lower bound: 10 characters fail and 11 or more pass. It is skipped when
        // the field is already empty, so that field gets one message rather than two.
        if (!hasError && mEdtUserName.getText().toString().length() < 11) {
            showMessage(mEdtUserName, TextFormatter.format(getString(R.string.msg_phone_number_must_be_11_digits)), true);
            mEdtUserName.setError(getString(R.string.msg_phone_number_must_be_11_digits));
            hasError = true;
        }

        if (mEdtPassword.getText().toString().isEmpty()) {
            showMessage(mEdtPassword, TextFormatter.format(getString(R.string.msg_enter_password)), true);
            mEdtPassword.setError(getString(R.string.msg_enter_password));
            hasError = true;
        }

        if (hasError)
            return;

        // The form stays locked until onLoginVerifyEvent, the only place that re-enables it. The
        // disabled button layout ignores clicks, so a second request cannot start meanwhile.
        mProgressBar.setVisibility(View.VISIBLE);
        mEdtUserName.setEnabled(false);
        mEdtPassword.setEnabled(false);
        mBtnLayout.setEnabled(false);
        mTvLoginText.setVisibility(View.INVISIBLE);

        String email = mEdtUserName.getText().toString() ;
        String password = mEdtPassword.getText().toString();
        ApiClient apiClient = ApiClient.getInstance(this);
        apiClient.api.login(email, password).enqueue(new UserAccountCallback(apiClient));
    }


    /**
     * The form is restored before the switch, so every status, including codes that no case
     * matches, leaves it usable again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginVerifyEvent(UserAccountUpdateResult event) {
        mProgressBar.setVisibility(View.GONE);
        mEdtUserName.setEnabled(true);
        mEdtPassword.setEnabled(true);
        mBtnLayout.setEnabled(true);
        mTvLoginText.setVisibility(View.VISIBLE);

        switch (event.resolveStatus()) {
            // -200 and -100 show the internet error, and -150 and 404 show the server error. Any
            // other non-200 code only restores the form.
            case -200:
            case -100:
                showMessage(mEdtUserName, R.string.msg_error_internet, true);
                break;

            case -150:
            case 404:
                showMessage(mEdtUserName, R.string.msg_error_server, true);
                break;

            case 200:
                // A 200 reply also needs body status 1. Otherwise the body's message is shown in a
                // dialog and the user stays on this screen.
                if (event.getData().getStatus() == 1) {
                    UserAccountJM userAccount = event.getData() ;
                    // The account is saved before ActivityMain starts, because ActivityMain reads
                    // it back from SPrefs in onCreate.
                    SPrefs.getInstance(getApplicationContext()).saveUserAccount(userAccount);
                    MessageHelper.show(getString(R.string.login_successful), this);
                    startActivity(new Intent(this, ActivityMain.class));
                    finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String message = event.getData().getMessage();
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.action_ok, null);
                    builder.show();
                }
                break;
        }
    }
}
