/*
 * Holds one page of documents from the server, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The status, the list and the next-page flag travel together.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores values by position, not by name.
 */
package com.peltavel.water.client.data.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JmDocumentList extends JsonModel implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("status")
    public int mStatus;

    @Expose
    @SerializedName("reportList")
    public List<JmDocument> mDocumentList;

    @Expose
    @SerializedName("nextPage")
    public boolean mHasNextPage;

    public List<JmDocument> getDocumentList() {
        // Creates an empty list on first access when the JSON had no reportList, so callers can
        // iterate without a null check. The new list is kept in the field, so items added to it
        // are not lost.
        if (mDocumentList == null) mDocumentList = new ArrayList<>();
        return mDocumentList;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean hasNextPage() {
        return mHasNextPage;
    }

    public void setDocumentList(List<JmDocument> documentList) {
        mDocumentList = documentList;
    }

    public void setHasNextPage(boolean hasNextPage) {
        mHasNextPage = hasNextPage;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStatus);
        dest.writeTypedList(this.mDocumentList);
        // The flag is written as byte 1 or 0, and the Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.mHasNextPage ? (byte) 1 : (byte) 0);
    }

    public JmDocumentList() {
    }

    public JmDocumentList(Parcel in) {
        this.mStatus = in.readInt();
        this.mDocumentList = in.createTypedArrayList(JmDocument.CREATOR);
        this.mHasNextPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JmDocumentList>
            CREATOR = new Parcelable.Creator<JmDocumentList>() {
        @Override
        public JmDocumentList createFromParcel(Parcel source) {
            return new JmDocumentList(source);
        }

        @Override
        public JmDocumentList[] newArray(int size) {
            return new JmDocumentList[size];
        }
    };
}
