/*
 * Carries a requested delivery slot. The JSON keys "DeliveryDay" and "DeliveryTime" hold formatted
 * text, while five int fields keep the picked year, month, day, hour and minute. setDeliveryDate
 * and setDeliveryTime update the text and the ints together. writeToParcel and the Parcel
 * constructor move all seven values in one matching order.
 */
package com.peltavel.water.client.data.requestPackage;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPackageBody extends JsonModel implements IJsonModel, Parcelable {
    @Expose
    @SerializedName("DeliveryDay")
    public String mDeliveryDate;
    @Expose
    @SerializedName("DeliveryTime")
    public String mDeliveryTime;


    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMin;

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public String getDeliveryTime() {
        return mDeliveryTime;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMin;
    }

    /**
     * No zero padding is added: year 1, month 5, day 9 gives "1/5/9".
     */
    public void setDeliveryDate(int year, int month, int day) {
        mDeliveryDate = year + "/" + month + "/" + day;
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    public void setDeliveryTime(int hour, int min) {
        String h = String.valueOf(hour);
        String m = String.valueOf(min);
        // Pads single digits only: hour 7 and minute 5 give "07:05", while 14 and 30 give "14:30".
        if (h.length() == 1)
            h = "0" + h;
        if (m.length() == 1)
            m = "0" + m;

        mDeliveryTime = h + ":" + m;
        this.mHour = hour;
        this.mMin = min;
    }

    /**
     * Changes only the int; mDeliveryDate keeps its old text until setDeliveryDate runs.
     */
    public void setYear(int year) {
        this.mYear = year;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public void setHour(int hour) {
        this.mHour = hour;
    }

    public void setMin(int min) {
        this.mMin = min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes two strings and then five ints; the Parcel constructor must read them back in the
        // same order.
        parcel.writeString(mDeliveryDate);
        parcel.writeString(mDeliveryTime);
        parcel.writeInt(mYear);
        parcel.writeInt(mMonth);
        parcel.writeInt(mDay);
        parcel.writeInt(mHour);
        parcel.writeInt(mMin);
    }
    public static final Creator<RequestPackageBody> CREATOR = new Creator<RequestPackageBody>() {
        @Override
        public RequestPackageBody createFromParcel(Parcel parcel) {
            return new RequestPackageBody(parcel);
        }

        @Override
        public RequestPackageBody[] newArray(int i) {
            return new RequestPackageBody[i];
        }
    };
    public RequestPackageBody(Parcel parcel) {
        mDeliveryDate =   parcel.readString();
        mDeliveryTime =   parcel.readString();
        mYear =   parcel.readInt();
        mMonth =   parcel.readInt();
        mDay =   parcel.readInt();
        mHour =   parcel.readInt();
        mMin =   parcel.readInt();
    }

    public RequestPackageBody() {
    }
}
