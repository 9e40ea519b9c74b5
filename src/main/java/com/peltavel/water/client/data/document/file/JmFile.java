/*
 * Describes one file attached to a document. It has two forms: an upload with Base64 content and a
 * format, or a stored file known by id and relative url. Gson maps the exposed fields to JSON, and
 * the Parcelable methods copy the same fields minus the content. getUrl builds a full address from
 * the configured file host, and isImage classifies the file by the end of its format string.
 */
package com.peltavel.water.client.data.document.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.ApiBase;

public class JmFile extends JsonModel implements Parcelable {

    public static final String FORMAT_JPEG = "jpeg";

    /**
     * Suffixes tested by isImage. Matching calls endsWith on the lowercased format, so a format of
     * "image/PNG" or "photo.jpg" also counts as an image.
     */
    public static final String[] ALLOWED_IMAGE_FILE_EXTENSIONS = {
            "jpg", "jpeg", "png", "bmp", "webp", "tiff"
    };

    @Expose
    @SerializedName("id")
    public String mId;

    @Expose
    @SerializedName("description")
    public String mDescription;

    @Expose
    @SerializedName("format")
    public String mFormat;

    @Expose
    @SerializedName("url")
    public String mUrl;

    @Expose
    @SerializedName("base64")
    public String mBase64EncodedFile;

    public JmFile() {
    }

    /**
     * Upload form: there is no id or url yet, only the description, the encoded content and its
     * format.
     */
    public JmFile(String description, String base64EncodedFile, String format) {
        mDescription = description;
        mBase64EncodedFile = base64EncodedFile;
        mFormat = format;
    }

    public JmFile(String id, String description, String format, String url) {
        mId = id;
        mDescription = description;
        mFormat = format;
        mUrl = url;
    }

    public String getBase64EncodedFile() {
        return mBase64EncodedFile;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFormat() {
        return mFormat;
    }

    public String getId() {
        return mId;
    }

    // When absolute is true, the server host is prefixed to the relative url
    public String getUrl(boolean absolute) {
        if (absolute) {
            // Joins by plain concatenation with no separator added, so any slash needed between
            // host and path must already be in fileHost or mUrl.
            return new StringBuilder(ApiBase.fileHost)
                    .append(mUrl).toString();
        } else return mUrl;
    }

    public boolean isImage() {
        // toLowerCase is called on mFormat for each suffix, so mFormat must be non-null here. For
        // example, "JPEG" lowercases to "jpeg" and matches.
        for (String extension : ALLOWED_IMAGE_FILE_EXTENSIONS)
            if (mFormat.toLowerCase().endsWith(extension))
                return true;
        return false;
    }

    public void setBase64EncodedFile(String base64EncodedFile) {
        mBase64EncodedFile = base64EncodedFile;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mBase64EncodedFile is not written, so a file rebuilt from a Parcel has a null Base64
        // value and keeps only its id, description, format and url.
        dest.writeString(this.mId);
        dest.writeString(this.mDescription);
        dest.writeString(this.mFormat);
        dest.writeString(this.mUrl);
    }

    public JmFile(Parcel in) {
        this.mId = in.readString();
        this.mDescription = in.readString();
        this.mFormat = in.readString();
        this.mUrl = in.readString();
    }

    public static final Parcelable.Creator<JmFile> CREATOR = new Parcelable.Creator<JmFile>() {
        @Override
        public JmFile createFromParcel(Parcel source) {
            return new JmFile(source);
        }

        @Override
        public JmFile[] newArray(int size) {
            return new JmFile[size];
        }
    };
}
