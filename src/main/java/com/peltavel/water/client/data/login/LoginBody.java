package com.peltavel.water.client.data.login;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import d.e.c.y.a_2;
import d.e.c.y.c_2;

/**
 * Carries only the phone number. Login2Body holds the same number plus a verification code.
 */
public class LoginBody extends JsonModel implements IJsonModel {

    @a_2
    @c_2("mobileNumber")
    public String mPhoneNumber;

    public LoginBody(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }
}
