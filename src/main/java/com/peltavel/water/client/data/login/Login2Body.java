package com.peltavel.water.client.data.login;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import d.e.c.y.a_2;
import d.e.c.y.c_2;

/**
 * Pairs the phone number with a verification code. Both are strings, so leading zeros in either
 * are kept.
 */
public class Login2Body extends JsonModel implements IJsonModel {

    @a_2
    @c_2("mobileNumber")
    public String mPhoneNumber;

    @a_2
    @c_2("ActiveCode")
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
