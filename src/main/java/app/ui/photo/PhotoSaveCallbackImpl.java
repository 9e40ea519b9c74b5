/*
 * Uploads a freshly saved photo to the activity's document. The saved path and the stored file
 * name become one JmFile of type jpeg, which is sent in a one-item list to ApiClient.uploadFile
 * with the activity's docId.
 */
package app.ui.photo;

import android.widget.Toast;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.photo.ActivityManagePhoto;
import com.peltavel.water.client.data.document.file.JmFile;

import app.callback.PhotoSaveCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class PhotoSaveCallbackImpl implements PhotoSaveCallback {
    public final ActivityManagePhoto activity;
    public final String fileName;

    public PhotoSaveCallbackImpl(ActivityManagePhoto activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onPhotoSaved(String filePath) {

        // While progress is visible, the photo is not uploaded and the user only sees a wait
        // toast.
        if (activity.progressVisible) {
            Toast.makeText(activity, R.string.wait, Toast.LENGTH_SHORT).show();
            return;
        }

        JmFile jmFile = new JmFile(filePath, fileName, "jpeg");
        List<JmFile> list = new ArrayList<>();
        list.add(jmFile);

        activity.showProgress();
        ApiClient.getInstance(activity).uploadFile(activity.docId, list);
    }

}
