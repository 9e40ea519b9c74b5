/*
 * Bundles an access token, the target document id (JSON key reportId) and the files to attach into
 * one Gson request body, which can also travel as a Parcelable. Each JmFile in the list is
 * parcelled through its own writeToParcel and CREATOR. As a result, a parcelled header keeps its
 * token and id, but its nested files lose their Base64 content.
 */
package com.peltavel.water.client.data.document.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JmFileHeader extends JsonModel implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("token")
    public String mToken;

    @Expose
    @SerializedName("reportId")
    public String mDocId;

    @Expose
    @SerializedName("file")
    public List<JmFile> mFiles;

    public JmFileHeader() {
    }

    public JmFileHeader(String token, String docId, List<JmFile> files) {
        mToken = token;
        mDocId = docId;
        mFiles = files;
    }

    public String getDocId() {
        return mDocId;
    }

    public List<JmFile> getFiles() {
        // Returns the stored list itself rather than a copy, and it is null when the JSON had no
        // file key.
        return mFiles;
    }

    public String getToken() {
        return mToken;
    }

    public void setDocId(String docId) {
        mDocId = docId;
    }

    public void setFiles(List<JmFile> files) {
        mFiles = files;
    }

    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mToken);
        dest.writeString(this.mDocId);
        // writeTypedList writes a count and then each element. The constructor reads the list back
        // with createTypedArrayList and JmFile.CREATOR, keeping the token, id, files order.
        dest.writeTypedList(this.mFiles);
    }

    public JmFileHeader(Parcel in) {
        this.mToken = in.readString();
        this.mDocId = in.readString();
        this.mFiles = in.createTypedArrayList(JmFile.CREATOR);
    }

    public static final Parcelable.Creator<JmFileHeader>
            CREATOR = new Parcelable.Creator<JmFileHeader>() {
        @Override
        public JmFileHeader createFromParcel(Parcel source) {
            return new JmFileHeader(source);
        }

        @Override
        public JmFileHeader[] newArray(int size) {
            return new JmFileHeader[size];
        }
    };
}
