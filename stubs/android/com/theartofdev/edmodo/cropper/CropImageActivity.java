// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo:android-image-cropper), which is not
// served here. The crop screen without its crop window: it takes the source URI from the request (or, without one,
// asks Android for an image), scales the image inside the requested size, saves it as a JPEG in the cache folder
// and returns that file's URI under CROP_IMAGE_EXTRA_RESULT; on failure it returns result code 204 with the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (savedInstanceState != null)
            return;
        // Without a source this opens a plain GET_CONTENT image picker, while the library offers a
        // chooser that also includes the camera.
        if (source == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        } else {
            crop(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE)
            return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Unlike the library, which crops to the window the user drew, this returns the whole decoded
     * image, only scaled down to the requested size, as a JPEG in the cache folder.
     */
    private void crop(Uri source) {
        Intent result = new Intent();
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null)
                throw new IOException("Cannot decode an image from " + source);
            bitmap = resizeInside(bitmap);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, out);
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (IOException | SecurityException e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Bitmap resizeInside(Bitmap bitmap) {
        int width = options.outputRequestWidth;
        int height = options.outputRequestHeight;
        if (options.outputRequestSizeOptions != CropImageView.RequestSizeOptions.RESIZE_INSIDE
                || width == 0 || height == 0
                || (bitmap.getWidth() <= width && bitmap.getHeight() <= height))
            return bitmap;
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
