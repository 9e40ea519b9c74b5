/*
 * Holds one location as strings, both latitude/longitude and UTM zones with X/Y, read by Gson from
 * the keys lat, lng, UtmLatZone, UtmLongZone, UtmX and UtmY. Through JsonModel.toJson it can be
 * written back to JSON. As a Parcelable it can be passed between Android components. The Parcel
 * constructor and writeToParcel both use the same six-string order, and that order must stay in
 * step.
 */
package com.peltavel.water.client.data.Coordinate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import app.common.util.math.CoordinateRounder;

public class JmCoordinate extends JsonModel implements IJsonModel, Parcelable {

    public static final Creator<JmCoordinate> CREATOR = new Creator<JmCoordinate>() {
        @Override
        public JmCoordinate createFromParcel(Parcel in) {
            return new JmCoordinate(in);
        }

        @Override
        public JmCoordinate[] newArray(int size) {
            return new JmCoordinate[size];
        }
    };
    @Expose
    @SerializedName(value = "lat")
    private String mLatitude;
    @Expose
    @SerializedName(value = "lng")
    private String mLongitude;
    @Expose
    @SerializedName(value = "UtmLatZone")
    private String mUtmLatZone;
    @Expose
    @SerializedName(value = "UtmLongZone")
    private String mUtmLongZone;
    @Expose
    @SerializedName(value = "UtmX")
    private String mUtmX;
    @Expose
    @SerializedName(value = "UtmY")
    private String mUtmY;

    /**
     * Stores the values unchanged, with no parsing or checks, so an empty or badly formed string
     * is kept as given.
     */
    public JmCoordinate(String latitude, String longitude, String utmLatZone, String utmLongZone, String utmX, String utmY) {
        mLatitude = latitude;
        mLongitude = longitude;
        mUtmLatZone = utmLatZone;
        mUtmLongZone = utmLongZone;
        mUtmX = utmX;
        mUtmY = utmY;
    }

    protected JmCoordinate(Parcel in) {
        mLatitude = in.readString();
        mLongitude = in.readString();
        mUtmLatZone = in.readString();
        mUtmLongZone = in.readString();
        mUtmX = in.readString();
        mUtmY = in.readString();
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getUtmLatZone() {
        return mUtmLatZone;
    }

    public String getUtmLongZone() {
        return mUtmLongZone;
    }

    public String getUtmX() {
        return mUtmX;
    }

    public String getUtmY() {
        return mUtmY;
    }

    /**
     * Only UtmX and UtmY are replaced by CoordinateRounder's result; latitude, longitude and the
     * zone strings stay untouched.
     */
    public void round(int precision) {
        mUtmX = CoordinateRounder.round(mUtmX, precision);
        mUtmY = CoordinateRounder.round(mUtmY, precision);
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public void setUtmLatZone(String utmLatZone) {
        mUtmLatZone = utmLatZone;
    }

    public void setUtmLongZone(String utmLongZone) {
        mUtmLongZone = utmLongZone;
    }

    public void setUtmX(String utmX) {
        mUtmX = utmX;
    }

    public void setUtmY(String utmY) {
        mUtmY = utmY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order matches the Parcel constructor exactly: latitude, longitude, lat zone, long
     * zone, X, Y.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mUtmLatZone);
        dest.writeString(mUtmLongZone);
        dest.writeString(mUtmX);
        dest.writeString(mUtmY);
    }
}
