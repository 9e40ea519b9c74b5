/*
 * Runs the start-up sequence behind a white-tinted spinner: an update check first, then a profile
 * fetch for a stored login, then the main or login screen. onCreate registers with EventBus and
 * sends the update check. onCheckForUpdateEvent either shows an update dialog or goes straight to
 * checkAuthentication, and onGetUserProfileEvent picks the next screen from the profile answer.
 * Each error dialog's retry sends the same request again, so the chain resumes from the step that
 * failed. Both paths that leave this screen unregister from EventBus first, and onDestroy
 * unregisters as well.
 */
package com.peltavel.water.client.activity.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.glide.BaseActivity;
import app.network.ApiClient;
import app.network.CheckForUpdateCallback;
import app.network.UserAccountSaveCallback;
import app.result.api.CheckForUpdateResult;
import app.result.api.UserAccountResult;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.login.ActivityLoginByPassword;
import com.peltavel.water.client.activity.main.ActivityMain;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.database.UserManager;
import com.peltavel.water.client.data.other.CheckForUpdateResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Just a Loading Screen that checks for a stored login token
 * If no token stored, then login it
 */
public class ActivitySplash extends BaseActivity {
    /**
     * Looked up and tinted in onCreate; no other method reads it.
     */
    public ProgressBar progressBar;

    /**
     * Resumes the start-up flow by checking authentication.
     **/
    public static void resumeStartFlow(ActivitySplash activity) {
        // Called from the optional update dialog's Later button and its cancel listener with
        // ActivitySplash.this.
        activity.checkAuthentication();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForUpdateEvent(CheckForUpdateResult result) {
        // The four codes below share one retry-or-exit dialog; any status not listed matches no
        // case, so nothing happens and the spinner keeps turning.
        switch (result.resolveStatus()) {
            case -100:
            case -150:
            case -200:
            case 404: {
                // This dialog stays cancelable, and cancelling it runs neither button, so the
                // screen then stays on the spinner with no request pending.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.msg_error_internet);
                builder.setMessage(R.string.msg_error_internet_description);
                builder.setPositiveButton(R.string.action_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry calls release() on the shared client, then sends the check again from this
                        // handler.
                        ApiClient.getInstance(ActivitySplash.this).release();
                        checkForUpdate();
                    }
                });
                builder.setNegativeButton(R.string.action_exit_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the splash screen without sending any further request.
                        finish();
                    }
                });
                builder.show();
                break;
            }
            case 200: {
                // Status 3 gives a dialog that back and outside touches cannot close, leaving only
                // install or exit; status 2 gives a dismissable one, and any other status, for
                // example 1, skips both and goes to checkAuthentication.
                if(result.getFirst().getStatus() == 3) {
                    final CheckForUpdateResponse response = result.getFirst();

                    /**
                     * The positive button's click listener is set in the onShow callback
                     */
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String title = getString(R.string.update_is_available_title);
                    builder.setTitle(title);
                    builder.setCancelable(false);
                    String msg = getString(R.string.update_is_available_force_desc);
                    builder.setMessage(msg);
                    builder.setPositiveButton(R.string.install_now, null); //Null so the dialog won't disappear on the click listener

                    builder.setNegativeButton(R.string.action_exit_app, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                    // create() is used instead of show() so the show listener is attached before
                    // the dialog appears; the positive button exists only once the dialog is
                    // shown, and that is when UpdateDialogShowListener wires it.
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new UpdateDialogShowListener(this,
                            dialog,
                            response));
                    // No button of this dialog calls checkAuthentication, so after status 3 the
                    // start-up flow stops here.
                    dialog.show();
                } else {
                    if(result.getFirst().getStatus() == 2) {
                        final CheckForUpdateResponse response = result.getFirst();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String title = getString(R.string.update_is_available_title);
                        builder.setTitle(title);
                        String msg = getString(R.string.update_is_available_desc);
                        builder.setMessage(msg);
                        // This button closes the dialog without going on to checkAuthentication;
                        // only Later and cancelling resume the flow.
                        builder.setPositiveButton(R.string.install_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String appPackageName = getPackageName();
                                // The store link is tried first; when no app can handle it, the
                                // response's update URL is used, or a fixed address when that URL
                                // is null or empty.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    if(response.getUpdateURL() == null || response.getUpdateURL().equals("")) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://updates.example")));
                                    } else {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(response.getUpdateURL())));
                                    }
                                }
                            }
                        });

                        builder.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resumeStartFlow(ActivitySplash.this);
                            }
                        });
                        // Back or a touch outside goes on as "Later" does.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                resumeStartFlow(ActivitySplash.this);
                            }
                        });

                        builder.show();
                    } else {
                        // Statuses other than 2 and 3 show no dialog and go straight to the
                        // stored-login check.
                        checkAuthentication();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.layout_splash);
        progressBar = (ProgressBar) findViewById(R.id.splash_progress_bar);

        // Tint the indeterminate drawable white
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        int color = ContextCompat.getColor(this, android.R.color.white);
        // Drawable.setTint exists from API 21 on, so older versions go through DrawableCompat.wrap
        // and setTint, and unwrap then gives back the drawable that was wrapped.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable wrapped = DrawableCompat.wrap(indeterminateDrawable);
            DrawableCompat.setTint(wrapped, color);
            indeterminateDrawable = DrawableCompat.unwrap(wrapped);
        } else {
            indeterminateDrawable.setTint(color);
        }
        progressBar.setIndeterminateDrawable(indeterminateDrawable);

        // The update check goes first; its answer goes on to authentication on this
        // screen.
        checkForUpdate();
    }

    /**
     * Sends the update check with the app's version code; onCheckForUpdateEvent gets the answer.
     */
    public final void checkForUpdate() {
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 keeps the request going when the package lookup fails.
            versionCode = 0;
        }
        ApiClient client = ApiClient.getInstance(this);
        client.api.checkForUpdate(versionCode).enqueue(new CheckForUpdateCallback(client));
    }

    @Override
    public void onDestroy() {
        // Also runs when openLoginScreen or the main-screen path has already unregistered this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserProfileEvent(UserAccountResult result) {
        // Same codes and dialog as the update check; retry sends the profile request again with
        // the token read afresh from SPrefs, without rerunning checkAuthentication.
        switch (result.resolveStatus()) {
            case -100:
            case -150:
            case -200:
            case 404: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.msg_error_internet);
                builder.setMessage(R.string.msg_error_internet_description);
                builder.setPositiveButton(R.string.action_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiClient client = ApiClient.getInstance(ActivitySplash.this);
                        String token = SPrefs.getInstance(ActivitySplash.this).getUserAccount().getToken();
                        client.api.getUserProfile(token).enqueue(new UserAccountSaveCallback(client));
                    }
                });
                builder.setNegativeButton(R.string.action_exit_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
                break;
            }
            case 200:
                // A 200 with no account, or with one that is not authenticated, falls through to
                // the login screen; only an authenticated account opens ActivityMain.
                if(result.getFirst() != null) {
                    if(result.getFirst().isAuthenticated()) {
                        // Leaves the EventBus as it hands over, like openLoginScreen.
                        EventBus.getDefault().unregister(this);
                        startActivity(new Intent(this, ActivityMain.class));
                        // Back from the main screen leaves the app instead of returning to this spinner.
                        finish();
                        // Returning skips openLoginScreen below, which would otherwise start the
                        // login screen as well.
                        return;
                    }
                }
                openLoginScreen();
                break;
        }
    }

    /**
     * The first check reads local state from UserManager only; the server's profile answer,
     * handled in onGetUserProfileEvent, then decides between the main and login screens.
     */
    public final void checkAuthentication() {
        UserManager userManager = UserManager.getInstance(this);

        // If authenticated, fetch the user profile from the server
        if(userManager.isAuthenticated()) {
            ApiClient client = ApiClient.getInstance(this);
            // The token comes from the account saved in SPrefs, the same one the profile retry
            // reads again.
            String token = SPrefs.getInstance(this).getUserAccount().getToken();
            client.api.getUserProfile(token).enqueue(new UserAccountSaveCallback(client));
        } else {
            openLoginScreen();
        }
    }

    public final void openLoginScreen() {
        // It leaves the EventBus, though: a later splash's update-check or profile answer is acted on only by
        // the splash that sent the request.
        EventBus.getDefault().unregister(this);
        // Unlike the main-screen path, finish is not called, so this activity stays beneath the
        // login screen.
        Intent intent = new Intent(this, ActivityLoginByPassword.class);
        startActivity(intent);
    }

}
