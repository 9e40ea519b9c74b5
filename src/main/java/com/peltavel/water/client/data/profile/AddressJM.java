/*
 * Describes one delivery address as Gson maps it to and from JSON, and supplies label arrays for
 * the phase and house-type pickers. Phase, address text, house type and the unit and people counts
 * are all strings; only latitude and longitude are numbers. writeToParcel and the Parcel
 * constructor move all seven fields in the same order so an address can be passed between Android
 * components.
 */
package com.peltavel.water.client.data.profile;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.R;
import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressJM extends JsonModel implements IJsonModel, Parcelable {
    /**
     * Shared static array that getPhaseString copies from; any code that writes into it changes
     * the phase list for every caller.
     */
    public static final String[] PHASE_NUMBERS = {"1", "2", "3", "4", "7"};
    /**
     * Builds a list one longer than PHASE_NUMBERS, with the localized phase prompt at index 0. For
     * the five numbers here the result has six items, so picker position p maps to PHASE_NUMBERS[p
     * - 1] and position 0 is the prompt.
     */
    public static String[] getPhaseString(Context context) {
        String[] str = PHASE_NUMBERS;
        String[] addressSpinnerItem = new String[str.length + 1];
        addressSpinnerItem[0] = context.getString(R.string.phase);
        System.arraycopy(str, 0, addressSpinnerItem, 1, str.length);
        return addressSpinnerItem;
    }
    public static String[] getHouseTypeString(Context context) {
        // Index 0 is the choose prompt and indexes 1 to 4 are the four house-type labels; a new
        // array is built through the given Context on each call.
        return new String[]{
                context.getString(R.string.choose_house_type),
                context.getString(R.string.house_type_apartment),
                context.getString(R.string.house_type_village),
                context.getString(R.string.house_type_office),
                context.getString(R.string.house_type_bussiness)
        };
    }
    @Expose
    @SerializedName("Phase")
    public String mPhase;
    @Expose
    @SerializedName("FullAddress")
    public String mFullAddress;
    @Expose
    @SerializedName("HouseType")
    public String mHouseType;
    /**
     * Counts arrive and leave as strings, so no numeric check is made on them here.
     */
    @Expose
    @SerializedName("NumberUnits")
    public String mUnitCount;
    @Expose
    @SerializedName("NumberPeople")
    public String mPeopleCount;
    /**
     * Primitive doubles: when the JSON has no "Lat" or "Lng" key they keep the default 0.0 rather
     * than null.
     */
    @Expose
    @SerializedName("Lat")
    public double mLatitude;
    @Expose
    @SerializedName("Lng")
    public double mLongitude;

    public String getPhase() {
        return mPhase;
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    public String getHouseType() {
        return mHouseType;
    }

    public String getUnitCount() {
        return mUnitCount;
    }

    public String getPeopleCount() {
        return mPeopleCount;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setPhase(String phase) {
        mPhase = phase;
    }

    public void setFullAddress(String fullAddress) {
        mFullAddress = fullAddress;
    }

    public void setHouseType(String houseType) {
        mHouseType = houseType;
    }

    public void setUnitCount(String unitCount) {
        mUnitCount = unitCount;
    }

    public void setPeopleCount(String peopleCount) {
        mPeopleCount = peopleCount;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes five strings and then two doubles. The Parcel constructor reads them back in this
        // exact order, so an added field must take the same slot on both sides.
        parcel.writeString(mPhase);
        parcel.writeString(mFullAddress);
        parcel.writeString(mHouseType);
        parcel.writeString(mUnitCount);
        parcel.writeString(mPeopleCount);
        parcel.writeDouble(mLatitude);
        parcel.writeDouble(mLongitude);
    }
    public static final Creator<AddressJM> CREATOR = new Creator<AddressJM>() {
        @Override
        public AddressJM createFromParcel(Parcel parcel) {
            return new AddressJM(parcel);
        }

        @Override
        public AddressJM[] newArray(int i) {
            return new AddressJM[i];
        }
    };
    public AddressJM(Parcel parcel) {
        mPhase =  parcel.readString();
        mFullAddress =  parcel.readString();
        mHouseType =  parcel.readString();
        mUnitCount =  parcel.readString();
        mPeopleCount =  parcel.readString();
        mLatitude =  parcel.readDouble();
        mLongitude =  parcel.readDouble();
    }

    public AddressJM() {

    }
}
