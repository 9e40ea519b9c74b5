/*
 * Single user review record that Gson fills from keys such as UserName, Star and IsRecommended,
 * and that Android can flatten into a Parcel and rebuild. It is built either from all eight values
 * at once or from a parcel. Setters change most fields afterwards, while time and date are set
 * only by the constructors or by direct field access. The recommendation and the star rating are
 * plain ints with no range checks.
 */
package com.peltavel.water.client.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewJM implements IJsonModel, Parcelable {

    /**
     * Three recommendation states: -1, 0 and 1. The constructor and setIsRecommendToBuy accept any
     * int, so values outside these are stored unchanged.
     */
    public static final int REVIEW_NOT_RECOMMENDED = -1;
    public static final int REVIEW_NATURAL = 0;
    public static final int REVIEW_RECOMMENDED = 1;

    @Expose
    @SerializedName("Id")
    public int mId;

    @Expose
    @SerializedName("UserName")
    public String mName;

    @Expose
    @SerializedName("Title")
    public String mTitle;

    @Expose
    @SerializedName("Comment")
    public String mDescription;

    @Expose
    @SerializedName("Star")
    public int mRating;

    @Expose
    @SerializedName("IsRecommended")
    public int mIsRecommendToBuy;

    /**
     * Time and date are kept as separate strings exactly as received; nothing here parses or
     * combines them.
     */
    @Expose
    @SerializedName("Time")
    public String mTime;

    @Expose
    @SerializedName("Date")
    public String mDate;

    /**
     * Assigns every field directly with no validation, so null strings stay null.
     */
    public ReviewJM(int id, String name, String title, String description, int rating, int isRecommendToBuy, String time, String date) {
        mId = id;
        mName = name;
        mTitle = title;
        mDescription = description;
        mRating = rating;
        mIsRecommendToBuy = isRecommendToBuy;
        mTime = time;
        mDate = date;
    }

    public String getDate() {
        return mDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getRating() {
        return mRating;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the raw int, not a boolean, so compare it against the REVIEW_ constants.
     */
    public int isRecommendToBuy() {
        return mIsRecommendToBuy;
    }


    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setIsRecommendToBuy(int isRecommendToBuy) {
        mIsRecommendToBuy = isRecommendToBuy;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRating(int rating) {
        mRating = rating;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return "ReviewJM{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mRating=" + mRating +
                ", mIsRecommendToBuy=" + mIsRecommendToBuy +
                ", mTime='" + mTime + '\'' +
                ", mDate='" + mDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these eight values by position in this same order. A
        // mismatch would shift every later field.
        dest.writeInt (mId);
        dest.writeString (mName);
        dest.writeString (mTitle);
        dest.writeString (mDescription);
        dest.writeInt (mRating);
        dest.writeInt (mIsRecommendToBuy);
        dest.writeString (mTime);
        dest.writeString (mDate);
    }

    public ReviewJM(Parcel in) {
        mId = in.readInt ();
        mName = in.readString ();
        mTitle = in.readString ();
        mDescription = in.readString ();
        mRating = in.readInt ();
        mIsRecommendToBuy = in.readInt ();
        mTime = in.readString ();
        mDate = in.readString ();
    }

    /**
     * Android finds this public static field by name when unmarshalling. ReviewListJM also passes
     * it to createTypedArrayList to rebuild its list of reviews.
     */
    public static final Creator<ReviewJM> CREATOR = new Creator<ReviewJM>() {
        @Override
        public ReviewJM createFromParcel(Parcel in) {
            return new ReviewJM (in);
        }

        @Override
        public ReviewJM[] newArray(int size) {
            return new ReviewJM[size];
        }
    };
}
