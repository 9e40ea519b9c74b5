/*
 * Product record that Gson fills from server JSON and that Android can flatten into a Parcel and
 * rebuild. The price keys are crossed over: JSON Price goes to mOldPrice and DiscountedPrice to
 * mPrice, and both hasDiscount and getTotalPrice read through that mapping. The quantity changes
 * in place through increaseQuantity, decreaseQuantity, clear, setQuantity and copy. mStoreQuantity
 * comes from the server's InventoryCount and drives isAvailable. A nested BrandJM travels inside
 * the same parcel.
 */
package com.peltavel.water.client.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductJM implements IJsonModel, Parcelable {

    /**
     * Sort-order codes numbered 0 to 7 in sequence, so a new code needs a value not already taken.
     */
    public static final int SORT_BY_DEFAULT = 0;
    public static final int SORT_BY_NEWEST = 1;
    public static final int SORT_BY_OLDEST = 2;
    public static final int SORT_BY_CHEAPEST = 3;
    public static final int SORT_BY_EXSPENSIVE = 4;
    public static final int SORT_BY_TOP_SELLING = 5;
    public static final int SORT_BY_TOP_VIEW = 6;
    public static final int SORT_BY_TOP_DISCOUNT = 7;
    public static final int LIST_LAST_OBJECT_NULL = -1;
    public static final int MAX_COUNT = Integer.MAX_VALUE;


    @Expose @SerializedName("Id")
    public int mId;
    @Expose @SerializedName("Name")
    public String mName;
    @Expose @SerializedName("Comment")
    public String mDescription;
    /**
     * The JSON Price value is kept as the old price, making it the pre-discount figure that
     * hasDiscount compares.
     */
    @Expose @SerializedName("Price")
    public int mOldPrice;
    /**
     * The JSON DiscountedPrice value is the effective price that getPrice and getTotalPrice use.
     */
    @Expose @SerializedName("DiscountedPrice")
    public int mPrice;
    @Expose @SerializedName("Star")
    public float mRating;
    @Expose @SerializedName("CountComment")
    public int mReviewCount;
    @Expose @SerializedName("IconImage")
    public String mImgIcon;
    @Expose @SerializedName("Image")
    public String mImgLarge;
    @Expose @SerializedName("Quantity")
    public int mQuantity;
    @Expose @SerializedName("InventoryCount")
    public int mStoreQuantity;
    @Expose @SerializedName("SmallSizeImage")
    public String mImgSmall;
    @Expose @SerializedName("Brand")
    public BrandJM mBrand;


    public ProductJM() {
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resets only the quantity. Every other field, including the stock count, keeps its value.
     */
    public void clear() {
        mQuantity = 0;
    }

    /**
     * Copies every field one by one. mBrand is assigned by reference, so both products then share
     * one BrandJM object. A null source throws NullPointerException.
     */
    public void copy(ProductJM source){
        this.mId = source.mId;
        this.mName = source.mName;
        this.mDescription = source.mDescription;
        this.mPrice = source.mPrice;
        this.mOldPrice = source.mOldPrice;
        this.mImgIcon = source.mImgIcon;
        this.mImgLarge = source.mImgLarge;
        this.mQuantity = source.mQuantity;
        this.mStoreQuantity = source.mStoreQuantity;
        this.mRating = source.mRating;
        this.mImgSmall = source.mImgSmall;
        this.mBrand = source.mBrand;
        this.mReviewCount = source.mReviewCount;
    }

    /**
     * Lowers the quantity by one but never below zero: 2 becomes 1, 1 becomes 0, and 0 or a
     * negative value is left as is. Returns the quantity after the change.
     */
    public int decreaseQuantity() {
        int q = mQuantity;
        if (q > 0)
            mQuantity = --q;
        return mQuantity;
    }

    public BrandJM getBrand() {
        return mBrand;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getId() {
        return mId;
    }

    public String getImgIcon() {
        // Delegates to getImgLarge, so it returns the same URL built from mImgLarge.
        return getImgLarge ();
    }

    public String getImgLarge() {
        // Prepends the fixed image-server base to mImgLarge. A null path gives the base plus the
        // text null.
        return "http://203.0.113.10:81/img/" + mImgLarge;
    }

    public String getImgSmall() {
        return getImgLarge ();
    }

    public String getName() {
        return mName;
    }

    public int getOldPrice() {
        return mOldPrice;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public float getRating() {
        return mRating;
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public int getStoreQuantity() {
        return mStoreQuantity;
    }

    public int getTotalPrice() {
        // Multiplies quantity by the effective price in int arithmetic, e.g. 3 items at 2500 give
        // 7500.
        return mQuantity * mPrice;
    }

    public boolean hasDiscount() {
        // True only when the pre-discount price is strictly greater. An old price of 3000 with a
        // price of 2500 gives true, and equal prices give false.
        return mOldPrice > mPrice;
    }

    public int increaseQuantity() {
        // Increments without any upper bound or stock check and returns the new quantity.
        return ++mQuantity;
    }

    public boolean isAvailable() {
        // Depends on the server's inventory count, not on mQuantity. Zero or negative means
        // unavailable.
        return mStoreQuantity > 0;
    }

    public void setBrand(BrandJM brand) {
        mBrand = brand;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImgIcon(String imgIcon) {
        mImgIcon = imgIcon;
    }

    public void setImgLarge(String imgLarge) {
        mImgLarge = imgLarge;
    }

    public void setImgSmall(String imgSmall) {
        mImgSmall = imgSmall;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOldPrice(int oldPrice) {
        mOldPrice = oldPrice;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    @Override
    public String toString() {
        // Prints the text null when no brand is set.
        String br = mBrand!=null?mBrand.toString ():"null";
        return "ProductJM{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPrice=" + mPrice +
                ", mOldPrice=" + mOldPrice +
                ", mRating=" + mRating +
                ", mReviewCount=" + mReviewCount +
                ", mImgLarge='" + mImgLarge + '\'' +
                ", mQuantity=" + mQuantity +
                ", mStoreQuantity=" + mStoreQuantity +
                ", mBrand=" + br +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must mirror this write order exactly, including mPrice before
        // mOldPrice. Swapping two ints would silently exchange their values instead of failing.
        dest.writeInt (mId);
        dest.writeString (mName);
        dest.writeString (mDescription);
        dest.writeInt (mPrice);
        dest.writeInt (mOldPrice);
        dest.writeFloat (mRating);
        dest.writeInt (mReviewCount);
        dest.writeString (mImgIcon);
        dest.writeString (mImgLarge);
        dest.writeInt (mQuantity);
        dest.writeInt (mStoreQuantity);
        dest.writeString (mImgSmall);
        // The brand is written with its class name, so a null brand is allowed and reads back as
        // null.
        dest.writeParcelable (mBrand, flags);
    }

    public ProductJM(Parcel in) {
        mId = in.readInt ();
        mName = in.readString ();
        mDescription = in.readString ();
        mPrice = in.readInt ();
        mOldPrice = in.readInt ();
        mRating = in.readFloat ();
        mReviewCount = in.readInt ();
        mImgIcon = in.readString ();
        mImgLarge = in.readString ();
        mQuantity = in.readInt ();
        mStoreQuantity = in.readInt ();
        mImgSmall = in.readString ();
        // BrandJM's class loader lets the nested parcelable's class be found while reading.
        mBrand = in.readParcelable (BrandJM.class.getClassLoader ());
    }

    /**
     * Android reads this public static field to rebuild ProductJM from a parcel, including inside
     * lists and other parcelables.
     */
    public static final Creator<ProductJM> CREATOR = new Creator<ProductJM>() {
        @Override
        public ProductJM createFromParcel(Parcel in) {
            return new ProductJM (in);
        }

        @Override
        public ProductJM[] newArray(int size) {
            return new ProductJM[size];
        }
    };
}
