/*
 * Holds the reply to an add-address call: Gson fills the status code and message from the JSON
 * keys "statusCode" and "message". The Parcelable methods let the same object pass between Android
 * components by writing and reading those two values in one fixed order.
 */
package com.peltavel.water.client.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressResponseJm extends JsonModel implements IJsonModel, Parcelable {
    /**
     * Filled from the JSON key "statusCode", not "status", so it differs from the key used by
     * UserAccountJM.
     */
    @Expose
    @SerializedName("statusCode")
    public int mStatus;
    @Expose
    @SerializedName("message")
    public String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor below reads in this exact order, int first and then the string,
        // so both sides must change together.
        parcel.writeInt(mStatus);
        parcel.writeString(mMessage);
    }
    public static final Creator<AddAddressResponseJm> CREATOR = new Creator<AddAddressResponseJm>() {
        @Override
        public AddAddressResponseJm createFromParcel(Parcel parcel) {
            return new AddAddressResponseJm(parcel);
        }

        @Override
        public AddAddressResponseJm[] newArray(int i) {
            return new AddAddressResponseJm[i];
        }
    };
    public AddAddressResponseJm(Parcel parcel) {
       mStatus = parcel.readInt();
       mMessage = parcel.readString();
    }

    public AddAddressResponseJm() {
    }

}
