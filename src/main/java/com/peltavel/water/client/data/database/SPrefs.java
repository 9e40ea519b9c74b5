/*
 * Singleton storage for settings and the signed-in account. Boolean flags go to the app's private
 * SharedPreferences. The account is kept as JSON in the private file UserAccount.txt and cached in
 * memory after the first successful read. saveUserAccount writes the file, replaces the cached
 * account and posts a UserAccountResponse on the default EventBus. Only the application context is
 * kept, so the instance can outlive any activity that created it.
 */
package com.peltavel.water.client.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.account.UserAccountResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SPrefs {

    private static SPrefs mInstance;
    private SharedPreferences mPrefs;
    private Context mContext;
    private UserAccountJM mUserAccount;

    private SPrefs(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        mContext = context.getApplicationContext();
    }

    public static SPrefs getInstance(Context context) {
        // The first caller's context creates the only instance; contexts passed later are ignored.
        if (mInstance == null) {
            mInstance = new SPrefs(context);
        }

        return mInstance;
    }

    public UserAccountJM getUserAccount() {
        // The file is read only while the cache is null. After a missing or empty file, each later
        // call tries the read again; once an account is loaded, the file is not read again.
        if (mUserAccount == null) {
            StringBuffer buffer = new StringBuffer();
            try {
                FileInputStream fileStream = mContext.openFileInput("UserAccount.txt");
                DataInputStream dataStream = new DataInputStream(fileStream);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                dataStream.close();
                fileStream.close();
            } catch (Exception e) {
                // No saved account yet; an empty text gives a null account
            }
            // The lines are joined with their line breaks removed, which is harmless for
            // single-line JSON as written by saveUserAccount.
            mUserAccount = new Gson().fromJson(buffer.toString(), UserAccountJM.class);
        }

        return mUserAccount;
    }

    public boolean isUsed(String key) {
        // A key that was never set reads as false.
        return mPrefs.getBoolean(key, false);
    }

    public void saveUserAccount(UserAccountJM userAccount) {

        String json = new Gson().toJson(userAccount);
        try {
            FileOutputStream stream = mContext.openFileOutput("UserAccount.txt", Context.MODE_PRIVATE);
            try {
            stream.write(json.getBytes());
            } finally {
            stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The cache is updated even if the write failed, so this process sees the new account
        // while the file may still hold the old one.
        mUserAccount = userAccount;

        // Subscribers learn about the change only after the file write and the cache update.
        EventBus.getDefault().post(new UserAccountResponse(userAccount));

    }

    public void setUsed(String key, boolean value) {
        // commit writes to disk synchronously, and its success result is ignored.
        mPrefs.edit().putBoolean(key, value).commit();
    }
}
