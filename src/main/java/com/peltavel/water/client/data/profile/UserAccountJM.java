/*
 * Holds the signed-in user's account as returned in JSON: a status and message, the user id and
 * names, a token and a phone number. isAuthenticated decides the login state from the token alone.
 * The Parcelable pair writes and reads all seven fields in one shared order. Unlike the other
 * profile models here it implements IJsonModel without extending JsonModel.
 */
package com.peltavel.water.client.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccountJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("status")
    public int mStatus;
    @Expose
    @SerializedName("message")
    public String mMessage;
    @Expose
    @SerializedName("userId")
    public String mId;
    @Expose
    @SerializedName("name")
    public String mName;
    @Expose
    @SerializedName("lastName")
    public String mLastName;
    @Expose
    @SerializedName("token")
    public String mToken;
    /**
     * The blank line below does not detach these annotations; they still apply to mMobile.
     */
    @Expose
    @SerializedName("phoneNumber")

    public String mMobile;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLastName() {
        return mLastName;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getToken() {
        return mToken;
    }

    public String getMobile() {
        return mMobile;
    }

    /**
     * True only for a token that is non-null and non-empty. A token of spaces such as " " still
     * counts, and the status is not consulted.
     */
    public boolean isAuthenticated() {
        return mToken != null && !mToken.equals("");
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }


    public void setStatus(int status) {
        mStatus = status;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Passing null or "" here makes isAuthenticated return false.
     */
    public void setToken(String token) {
        mToken = token;
    }
    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the int first and then the six strings in this order, so
        // both sides must change together.
        parcel.writeInt(mStatus);
        parcel.writeString(mMessage);
        parcel.writeString(mId);
        parcel.writeString(mName);
        parcel.writeString(mLastName);
        parcel.writeString(mToken);
       parcel.writeString(mMobile);
    }
    public static final Creator<UserAccountJM> CREATOR = new Creator<UserAccountJM>() {
        @Override
        public UserAccountJM createFromParcel(Parcel parcel) {
            return new UserAccountJM(parcel);
        }

        @Override
        public UserAccountJM[] newArray(int i) {
            return new UserAccountJM[i];
        }
    };
    public UserAccountJM(Parcel parcel) {
        mStatus = parcel.readInt();
        mMessage = parcel.readString();
        mId = parcel.readString();
        mName = parcel.readString();
        mLastName = parcel.readString();
        mToken = parcel.readString();
        mMobile = parcel.readString();
    }

    public UserAccountJM() {
    }
}
