// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo:android-image-cropper), which is not
// served here: only the enum values the app passes to the crop screen.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window guidelines show. The stand-in has no crop window, so this is only carried. */
    public enum Guidelines {
        ON
    }

    /** How the result is fitted to the requested size: RESIZE_INSIDE scales it down to fit inside it. */
    public enum RequestSizeOptions {
        NONE,
        RESIZE_INSIDE
    }
}
