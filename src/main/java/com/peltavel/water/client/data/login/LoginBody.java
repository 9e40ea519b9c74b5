/*
 * Request body that carries only the phone number, which Gson writes under the key mobileNumber.
 * Login2Body uses the same key and adds the verification code.
 */
package com.peltavel.water.client.data.login;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginBody extends JsonModel implements IJsonModel {

    @Expose
    @SerializedName("mobileNumber")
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
