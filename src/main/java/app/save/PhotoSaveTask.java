package app.save;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap as a JPEG in memory, off the main thread, and hands its Base64 text, the form a
 * JmFile carries to the server, to the callback on the main thread. Nothing is written to storage.
 */
public class PhotoSaveTask extends AsyncTask<Void, Void, String> {

    private static final int JPEG_QUALITY = 90;

    private final Bitmap bitmap;
    private final FileNameCallback callback;

    public PhotoSaveTask(Bitmap bitmap, FileNameCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    protected void onPostExecute(String base64) {
        callback.onFileSaved(base64);
    }
}
