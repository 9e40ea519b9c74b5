/*
 * A category with a remaining time and a list of ProductJM, filled by Gson from the keys
 * CategoryId, CategoryName, RemainingTime and Objects. It can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must use the same field order: int id,
 * name string, int remaining time, then the typed product list. Any field added to one of them has
 * to be added to the other at the same position, or the fields read afterwards will be misaligned.
 */
package com.peltavel.water.client.data.Category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.water.client.data.product.ProductJM;

import java.util.List;

public class SpecialCategory implements Parcelable {

    public static final Creator<SpecialCategory> CREATOR = new Creator<SpecialCategory>() {
        @Override
        public SpecialCategory createFromParcel(Parcel in) {
            return new SpecialCategory(in);
        }

        @Override
        public SpecialCategory[] newArray(int size) {
            return new SpecialCategory[size];
        }
    };
    @Expose
    @SerializedName("CategoryId")
    private int mId;
    @Expose
    @SerializedName("CategoryName")
    private String mCategoryName;
    @Expose
    @SerializedName("RemainingTime")
    private int mRemainingTime;
    @Expose
    @SerializedName("Objects")
    private List<ProductJM> mProducts;

    protected SpecialCategory(Parcel in) {
        mId = in.readInt();
        mCategoryName = in.readString();
        mRemainingTime = in.readInt();
        // ProductJM.CREATOR rebuilds each product. A null list written by writeTypedList comes
        // back here as null, not as an empty list.
        mProducts = in.createTypedArrayList(ProductJM.CREATOR);
    }

    public SpecialCategory(int id, String categoryName, int remainingTime, List<ProductJM> products) {
        mId = id;
        mCategoryName = categoryName;
        mRemainingTime = remainingTime;
        mProducts = products;
    }


    public String getCategoryName() {
        return mCategoryName;
    }

    public int getId() {

        return mId;
    }

    public List<ProductJM> getProducts() {
        return mProducts;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setProducts(List<ProductJM> products) {
        mProducts = products;
    }

    public void setRemainingTime(int remainingTime) {
        mRemainingTime = remainingTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mCategoryName);
        dest.writeInt(mRemainingTime);
        dest.writeTypedList(mProducts);
    }
}
