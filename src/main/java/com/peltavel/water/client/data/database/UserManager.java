package com.peltavel.water.client.data.database;

import android.content.Context;

import androidx.annotation.Nullable;

import com.peltavel.water.client.data.profile.UserAccountJM;

/**
 * Answers login questions from the account held by SPrefs. It keeps no account state of its own.
 */
public class UserManager {


    private static UserManager mInstance;
    private Context mContext;

    private UserManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UserManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserManager(context);
        }
        return mInstance;
    }

    /**
     * Check whether the user is authenticated.
     *
     * @return true if the user is authenticated (user has logged in)
     */
    public boolean isAuthenticated() {
        // No saved account, and so a null one, counts as not authenticated.
        UserAccountJM user = SPrefs.getInstance(mContext.getApplicationContext()).getUserAccount();
        return user != null && user.isAuthenticated();
    }


    /**
     * Get the user's token.
     *
     * @param nullIfUnauthenticated If set to false, it won't return null, instead, it returns ""
     * @return The user's token if authenticated, otherwise null or ""
     */
    @Nullable
    public String getToken(boolean nullIfUnauthenticated) {
        if (isAuthenticated()) {
            // Non-null here: isAuthenticated just returned true, and SPrefs caches a non-null
            // account.
            UserAccountJM user = SPrefs.getInstance(mContext.getApplicationContext()).getUserAccount();
            return user.getToken();
        } else {
            return nullIfUnauthenticated ? null : "";
        }
    }
}
