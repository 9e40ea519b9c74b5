// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo:android-image-cropper), which is not
// served here: the options the app sets for the crop screen, carried to it as a Parcelable.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CropImageOptions implements Parcelable {

    /**
     * This defaults to ON, while the library defaults to ON_TOUCH and also offers OFF.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
    public int outputCompressQuality = 90;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;
    public CharSequence cropMenuCropButtonTitle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        outputCompressQuality = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
        cropMenuCropButtonTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    /** Throws IllegalArgumentException for an option value the crop screen cannot use. */
    public void validate() {
        // Checks only the quality and the requested size, while the library's validate also
        // rejects bad values of its other options, such as a negative zoom or aspect ratio.
        if (outputCompressQuality < 0 || outputCompressQuality > 100)
            throw new IllegalArgumentException("Cannot set output compress quality outside 0-100");
        if (outputRequestWidth < 0)
            throw new IllegalArgumentException("Cannot set request width value to a number < 0");
        if (outputRequestHeight < 0)
            throw new IllegalArgumentException("Cannot set request height value to a number < 0");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions.ordinal());
        TextUtils.writeToParcel(cropMenuCropButtonTitle, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
