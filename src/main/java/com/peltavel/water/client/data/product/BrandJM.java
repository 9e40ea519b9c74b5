/*
 * Brand record that Gson fills from the JSON keys Id, Name and Image, and that Android can flatten
 * into a Parcel and rebuild. The stored image value is a path, and getImgLarge turns it into a
 * full URL.
 */
package com.peltavel.water.client.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandJM implements IJsonModel, Parcelable {

    @Expose @SerializedName("Id")
    public int id;
    @Expose @SerializedName("Name")
    public String name;
    @Expose @SerializedName("Image")
    public String mImgLarge;

    public BrandJM() {
    }

    public int getId() {
        return id;
    }

    public String getImgLarge() {
        // Prepends the fixed image-server base to the stored path. A null path yields the base
        // followed by the text null, so the result is never null.
        return "http://203.0.113.10:81/img/" + mImgLarge;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgLarge(String imgLarge) {
        mImgLarge = imgLarge;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString () {
        return "BrandJM{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mImgLarge='" + mImgLarge + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels are read back by position, so the field order here must match the Parcel
        // constructor exactly.
        dest.writeInt (id);
        dest.writeString (name);
        dest.writeString (mImgLarge);
    }

    public BrandJM(Parcel in) {
        id = in.readInt ();
        name = in.readString ();
        mImgLarge = in.readString ();
    }

    /**
     * Android looks up this public static field by name to rebuild BrandJM instances from a
     * parcel.
     */
    public static final Creator<BrandJM> CREATOR = new Creator<BrandJM>() {
        @Override
        public BrandJM createFromParcel(Parcel in) {
            return new BrandJM (in);
        }

        @Override
        public BrandJM[] newArray(int size) {
            return new BrandJM[size];
        }
    };
}
