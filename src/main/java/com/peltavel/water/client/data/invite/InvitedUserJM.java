/*
 * Represents one invited user with a first name, a last name and an integer amount, read from the
 * JSON keys Name, Lastname and Price. It implements IJsonModel directly instead of extending
 * JsonModel. It has no no-argument constructor, so code builds it from the three values or from a
 * Parcel.
 */
package com.peltavel.water.client.data.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitedUserJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("Name")
    public String mName;

    @Expose
    @SerializedName("Lastname")
    public String mLastname;

    /**
     * The Java name and the JSON key differ: the value goes over the wire as Price. Renaming the
     * Java field leaves the JSON unchanged, while editing the annotation changes the key.
     */
    @Expose
    @SerializedName("Price")
    public int mRevenue;

    public InvitedUserJM(String name, String lastname, int revenue) {
        mName = name;
        mLastname = lastname;
        mRevenue = revenue;
    }

    public String getLastname() {
        return mLastname;
    }

    public String getName() {
        return mName;
    }

    public int getRevenue() {
        return mRevenue;
    }

    public void setLastname(String lastname) {
        mLastname = lastname;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRevenue(int revenue) {
        mRevenue = revenue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mLastname);
        // The Parcel order is name, last name, amount, and the Parcel constructor reads the fields
        // in that same order.
        dest.writeInt(this.mRevenue);
    }

    public InvitedUserJM(Parcel in) {
        this.mName = in.readString();
        this.mLastname = in.readString();
        this.mRevenue = in.readInt();
    }

    @Override
    public String toString() {
        // Produces debug text only. Names are quoted and the amount is not, for example
        // InvitedUserJM{mName='A', mLastname='B', mRevenue=5}.
        return "InvitedUserJM{" +
                "mName='" + mName + '\'' +
                ", mLastname='" + mLastname + '\'' +
                ", mRevenue=" + mRevenue +
                '}';
    }

    public static final Parcelable.Creator<InvitedUserJM>
            CREATOR = new Parcelable.Creator<InvitedUserJM>() {
        @Override
        public InvitedUserJM createFromParcel(Parcel source) {
            return new InvitedUserJM(source);
        }

        @Override
        public InvitedUserJM[] newArray(int size) {
            return new InvitedUserJM[size];
        }
    };
}
