/*
 * Request body that pairs a phone number with a verification code, written by Gson under
 * mobileNumber and ActiveCode. It uses the same number key as LoginBody, which sends the number
 * alone.
 */
package com.peltavel.water.client.data.login;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login2Body extends JsonModel implements IJsonModel {

    @Expose
    @SerializedName("mobileNumber")
    public String mPhoneNumber;

    /**
     * Gson uses the key exactly as written, so the capital A is part of the wire name.
     */
    @Expose
    @SerializedName("ActiveCode")
    public String mVerifyCode;

    public Login2Body(String phoneNumber, String verifyCode) {
        mPhoneNumber = phoneNumber;
        mVerifyCode = verifyCode;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getVerifyCode() {
        return mVerifyCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }
}
