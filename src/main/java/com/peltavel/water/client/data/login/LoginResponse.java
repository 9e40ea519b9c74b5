/*
 * Server reply to a login request: a success flag, a numeric status code, a message, and the user
 * account under the JSON key data.
 */
package com.peltavel.water.client.data.login;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;
import com.peltavel.water.client.data.profile.UserAccountJM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends JsonModel implements IJsonModel {

    /**
     * Known values of mStatusCode. The numbering skips 3 and 4, so compare against these names
     * rather than by range.
     */
    public static final int STATUS_SERVER_ERROR = 0,
            STATUS_VERIFY_CODE_SENT = 1,
            STATUS_INCORRECT_INPUT = 2,
            STATUS_RETURN_TO_LOGIN = 5,
            STATUS_NOT_REGISTERED = 6;

    @Expose
    @SerializedName("isSuccess")
    public boolean mIsSuccessful;

    @Expose
    @SerializedName("statusCode")
    public int mStatusCode;

    @Expose
    @SerializedName("message")
    public String mMessage;

    /**
     * The constructor leaves this field null; it is set only when Gson fills it from the JSON data
     * key, so check for null before use.
     */
    @Expose
    @SerializedName("data")
    public UserAccountJM mUserAccountJM;

    public LoginResponse(boolean isSuccessful, int statusCode, String message) {
        mIsSuccessful = isSuccessful;
        mStatusCode = statusCode;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public UserAccountJM getUserAccountJM() {
        return mUserAccountJM;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }
}
