/*
 * Carries the sign-up form to the server as JSON, with each field mapped to the key named in its
 * annotation, and supplies the labels for the user-type picker. The six-argument constructor fills
 * every field at once, and the setters change single fields afterwards. Unlike the profile models,
 * it is not Parcelable.
 */
package com.peltavel.water.client.data.register;

import android.content.Context;

import com.peltavel.water.client.R;
import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterBody extends JsonModel implements IJsonModel {
    @Expose
    @SerializedName("name")
    public String mName;
    @Expose
    @SerializedName("family")
    public String mFamily;
    @Expose
    @SerializedName("mobileNumber")
    public String mPhoneNumber;
    @Expose
    @SerializedName("homeNumber")
    public String mHomeNumber;
    /**
     * Sent as a number; nothing in this class ties it to the labels from getUserTypeText.
     */
    @Expose
    @SerializedName("userType")
    public int mUserType;
    /**
     * Sent under the key "reagentCode", although the field and its accessors use the refer name.
     */
    @Expose
    @SerializedName("reagentCode")
    public String mReferCode;
    /**
     * Index 0 is the choose prompt and indexes 1 to 3 are the three user-type labels; a fresh
     * array is resolved through the given Context on each call.
     */
    public static String[] getUserTypeText(Context context) {
        return new String[]{
                context.getString(R.string.choose_user_type),
                context.getString(R.string.user_type_worker),
                context.getString(R.string.user_type_family),
                context.getString(R.string.user_type_house_admin)
        };
    }

    /**
     * No argument is checked, so null strings are stored just as given.
     */
    public RegisterBody(String name, String family, String phoneNumber, String homeNumber, int userType, String referCode) {
        mName = name;
        mFamily = family;
        mPhoneNumber = phoneNumber;
        mHomeNumber = homeNumber;
        mUserType = userType;
        mReferCode = referCode;
    }

    public String getName() {
        return mName;
    }

    public String getFamily() {
        return mFamily;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getHomeNumber() {
        return mHomeNumber;
    }

    public int getUserType() {
        return mUserType;
    }

    public String getReferCode() {
        return mReferCode;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setFamily(String family) {
        mFamily = family;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setHomeNumber(String homeNumber) {
        mHomeNumber = homeNumber;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }

    public void setReferCode(String referCode) {
        mReferCode = referCode;
    }
}
