/*
 * Wrapper holding a list of reviews, a flag saying whether a new review may be sent, and an
 * earlier review, built by Gson or from a parcel. toJSON turns it back into JSON. Its parcel form
 * nests ReviewJM through that class's CREATOR and class loader.
 */
package com.peltavel.water.client.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewListJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("UserReviews")
    public List<ReviewJM> mUserReviews;
    @Expose
    @SerializedName("CanSendReview")
    public boolean mCanSendReview;
    @Expose
    @SerializedName("OldReview")
    public ReviewJM mOldReview;

    public ReviewListJM(List<ReviewJM> userReviews, boolean canSendReview, ReviewJM oldReview) {
        mUserReviews = userReviews;
        mCanSendReview = canSendReview;
        mOldReview = oldReview;
    }

    public boolean canSendReview() {
        return mCanSendReview;
    }

    public ReviewJM getOldReview() {
        return mOldReview;
    }

    public List<ReviewJM> getUserReviews() {
        return mUserReviews;
    }

    public void setCanSendReview(boolean canSendReview) {
        mCanSendReview = canSendReview;
    }

    public void setOldReview(ReviewJM oldReview) {
        mOldReview = oldReview;
    }

    public void setUserReviews(List<ReviewJM> userReviews) {
        mUserReviews = userReviews;
    }

    public String toJSON() {
        // A default Gson ignores @Expose, so every non-static, non-transient field is written
        // under its SerializedName key. Nested ReviewJM objects are serialized the same way.
        return new Gson ().toJson (this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count and then each review, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList (this.mUserReviews);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte (this.mCanSendReview ? (byte) 1 : (byte) 0);
        dest.writeParcelable (this.mOldReview, flags);
    }

    public ReviewListJM(Parcel in) {
        this.mUserReviews = in.createTypedArrayList (ReviewJM.CREATOR);
        this.mCanSendReview = in.readByte () != 0;
        // ReviewJM's class loader lets the nested review be found. A null earlier review is
        // written with writeParcelable and reads back as null.
        this.mOldReview = in.readParcelable (ReviewJM.class.getClassLoader ());
    }

    public static final Creator<ReviewListJM> CREATOR = new Creator<ReviewListJM>() {
        @Override
        public ReviewListJM createFromParcel(Parcel in) {
            return new ReviewListJM (in);
        }

        @Override
        public ReviewListJM[] newArray(int size) {
            return new ReviewListJM[size];
        }
    };
}
