/*
 * Shows the stored account's phone number and name, checks that first and last name are filled in,
 * and sends the edited profile to the server. ButterKnife.bind in onCreate fills the EditText
 * fields and wires the back and done buttons, so it must run before any field is read. onClickDone
 * sends the request behind a blocking progress dialog, and the answer comes back on the main
 * thread through EventBus. On a 200 the handler saves the account locally and closes the screen.
 * Registering in onCreate and unregistering in onDestroy limit the time this activity can receive
 * those answers.
 */
package com.peltavel.water.client.activity.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.main.ActivityMain;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.database.UserManager;
import com.peltavel.water.client.data.profile.UserAccountJM;

import app.glide.BaseActivity;
import app.network.ApiClient;
import app.network.GenericEmptyCallback;
import app.result.api.GenericEmptyResult;

import common.message.MessageHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityProfile extends BaseActivity {
    public EditText mEdtPhoneNumber;
    public EditText mEdtName;
    public EditText mEdtLastName;
    public EditText mEdtEmail;
    public EditText mEdtPresenterCode;

    public ProgressDialog progressDialog;
    public UserAccountJM userAccount;
    /**
     * onCreate sets this again from UserManager before any handler reads it, so the 20 here is
     * always replaced; a value of 10 makes a successful save also open ActivityMain.
     */
    public int authLevel = 20;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClickDone() {
        boolean isOK = true;
        // Both fields are checked before returning so both errors show at once; only an exactly
        // empty text fails, and a field holding only spaces passes.
        if(mEdtName.getText().toString().equals("")) {
            mEdtName.setError(getString(R.string.msg_fill_this));
            isOK = false;
        }
        if(mEdtLastName.getText().toString().equals("")) {
            mEdtLastName.setError(getString(R.string.msg_fill_this));
            isOK = false;
        }
        if (!isOK) {
            return;
        }

        // Only name and last name are copied into userAccount, which is what a 200 answer stores;
        // email and presenter code are sent to the server but not kept in the local account.
        userAccount.setName(mEdtName.getText().toString());
        userAccount.setLastName(mEdtLastName.getText().toString());

        // Indeterminate and not cancelable, so done cannot be pressed again until
        // onProfileUpdateResponseEvent dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The answer arrives as a GenericEmptyResult in onProfileUpdateResponseEvent.
        ApiClient apiClient = ApiClient.getInstance(this);
        apiClient.api.updateProfile(userAccount.getToken(), mEdtName.getText().toString(),
                mEdtLastName.getText().toString(), mEdtEmail.getText().toString(),
                mEdtPresenterCode.getText().toString()).enqueue(new GenericEmptyCallback(apiClient));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        /**
         * Can be auth=10 a.k.a user is not authenticated
         * and auth=20 a.k.a user is authenticated
         */
        if(UserManager.getInstance(this).isAuthenticated()) authLevel = 20;
        else                                                authLevel = 10;

        userAccount = SPrefs.getInstance(this).getUserAccount();
        mEdtPhoneNumber.setText(userAccount.getMobile());

        // The last name field is never prefilled, so it must be typed before onClickDone accepts
        // the form.
        if(authLevel != 10 && userAccount.getName() != null) {
            mEdtName.setText(userAccount.getName());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Update Profile events
     */


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdateResponseEvent(GenericEmptyResult result) {
        // Dismissed before the switch for every status; a status that matches no case only closes
        // the dialog and leaves the form open for another try.
        progressDialog.dismiss();

        switch (result.resolveStatus()) {
            case 200:
                SPrefs.getInstance(this).saveUserAccount(userAccount);
                MessageHelper.show(getString(R.string.profile_updated_successfully), this);

                // If this activity launched due to lack of authentication:
                if(authLevel == 10) {
                    Intent intent = new Intent(this, ActivityMain.class);
                    startActivity(intent);
                }
                finish();
                break;
            case -100:
            case -200:
                showError(mEdtName, R.string.msg_error_internet, true);
                break;
            case -150:
            case 404:
                showError(mEdtName, R.string.msg_error_server, true);
                break;
        }
    }

}
