/*
 * Carries the server's reply to registering a document: a status code, the id given to the
 * document under the JSON key reportId, and a message. Gson fills these fields from JSON. The
 * Parcelable methods copy the same three fields so the reply can be passed between Android
 * components.
 */
package com.peltavel.water.client.data.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JmRegisterDocResponse extends JsonModel implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("status")
    public int mStatus;

    @Expose
    @SerializedName("reportId")
    public String mDocId;

    @Expose
    @SerializedName("message")
    public String mMessage;

    public String getDocId() {
        return mDocId;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setDocId(String docId) {
        mDocId = docId;
    }

    public void setMessage(String message) {
        mMessage = message;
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
        // Either string may be null, since writeString and readString carry null through a Parcel.
        // The order status, id, message must match the Parcel constructor below.
        dest.writeString(this.mDocId);
        dest.writeString(this.mMessage);
    }

    public JmRegisterDocResponse() {
    }

    public JmRegisterDocResponse(Parcel in) {
        this.mStatus = in.readInt();
        this.mDocId = in.readString();
        this.mMessage = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, and
     * calls newArray to make arrays of them.
     */
    public static final Parcelable.Creator<JmRegisterDocResponse>
            CREATOR = new Parcelable.Creator<JmRegisterDocResponse>() {
        @Override
        public JmRegisterDocResponse createFromParcel(Parcel source) {
            return new JmRegisterDocResponse(source);
        }

        @Override
        public JmRegisterDocResponse[] newArray(int size) {
            return new JmRegisterDocResponse[size];
        }
    };
}
