/*
 * Exercises the photo screen, which lists a report's files, adds new ones through the cropper and
 * a description dialog, and removes them, all against a stub server. setUp creates one empty
 * report, and every launch passes that report's id together with a list of files. seed first puts
 * files on the server through the app's own client, so the list carries server-assigned ids.
 * Native graphics mode makes bitmaps really encode and decode, so the tests can check thumbnail
 * pixel colours and uploaded bytes. Dialogs, toasts and started activities are read from
 * Robolectric shadows.
 */
package com.peltavel.water.client.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltavel.water.client.R;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.profile.UserAccountJM;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.network.ApiClient;
import stub.server.StubServer;
import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityManagePhotoTest {

    private static final String TOKEN = "token-sara";

    private StubServer server;
    private String reportId;

    @Before
    public void setUp() {
        server = TestEnv.startServer();
        UserAccountJM account = new UserAccountJM();
        account.setToken(TOKEN);
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(account);
        // The id returned here is the doc_id every launch sends, and the server lists uploaded
        // files under this report.
        reportId = server.addReport(TOKEN, new JsonObject());
    }

    @Test
    public void listShowsNamesWithTheImageFromTheFileHostAndThePlaceholderForOtherFiles() {
        // One JPEG and one file declared as pdf, so the list shows one real thumbnail and one
        // placeholder.
        ActivityManagePhoto activity = launch(seed(new JmFile("river bank", base64Jpeg(Color.RED), "jpeg"),
                new JmFile("permit", Base64.encodeToString("%PDF".getBytes(), Base64.NO_WRAP), "pdf")));

        ActivityManagePhoto.Adapter.ViewHolder image = row(activity, 0);
        ActivityManagePhoto.Adapter.ViewHolder other = row(activity, 1);
        assertEquals("river bank", image.mTvName.getText().toString());
        assertEquals("permit", other.mTvName.getText().toString());
        // Images load asynchronously, so both image views are polled until each holds a drawable.
        TestEnv.waitFor(() -> image.mImg.getDrawable() != null && other.mImg.getDrawable() != null);
        int thumbnail = centre(image.mImg);
        // JPEG is lossy, so the red thumbnail is checked by ranges on its centre pixel rather than
        // by an exact value. The pdf row must show one fixed colour exactly.
        assertTrue(Color.red(thumbnail) > 200 && Color.green(thumbnail) < 60 && Color.blue(thumbnail) < 60);
        assertEquals(0xFF9E9E9E, centre(other.mImg));
    }

    @Test
    public void addedPhotoIsCroppedDescribedAndUploadedWhileASecondSaveOnlySaysWait() throws Exception {
        ActivityManagePhoto activity = launch(new ArrayList<>());
        // A 1600 by 1000 blue PNG on disk is the file the picker hands back.
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap(1600, 1000, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The add button starts the cropper for a result, and that one intent is reused for both
        // rounds below.
        activity.findViewById(R.id.manage_photo_btn_add_file).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Each round runs the cropper from the same intent. The cropper asks for content, receives
        // the PNG's file URI and finishes with a result, which is handed to the photo screen. The
        // screen then opens a description dialog, so two rounds give two dialogs.
        for (int save = 0; save < 2; save++) {
            CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
            ShadowActivity cropShadow = shadowOf(cropActivity);
            Intent pick = cropShadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            cropShadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            shadowOf(activity).receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
        }
        TestEnv.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);

        // Both dialogs are confirmed with the same description. The second confirm comes while the
        // first upload is still running and only shows the wait toast.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            AlertDialog dialog = (AlertDialog) shown;
            assertEquals(activity.getString(R.string.file_description), title(dialog));
            FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
            ((EditText) custom.getChildAt(0)).setText("outfall pipe");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.wait)));

        TestEnv.waitFor(() -> !activity.progressVisible);
        assertEquals(activity.getString(R.string.msg_file_uploaded_succesfully), ShadowToast.getTextOfLatestToast());
        // Only one upload request reaches the server. The stored file has format jpeg and starts
        // with FF D8, the JPEG start marker, so the PNG input was stored as JPEG.
        assertEquals(1, server.requestCount("upload"));
        JsonObject file = server.report(reportId).getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("outfall pipe", file.get("description").getAsString());
        assertEquals("jpeg", file.get("format").getAsString());
        byte[] jpeg = server.file(file.get("id").getAsString());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void removeAsksAndOnStatusOneDropsTheRowAndBackHandsTheRestBack() {
        ArrayList<JmFile> files = seed(new JmFile("river bank", base64Jpeg(Color.RED), "jpeg"),
                new JmFile("outfall", base64Jpeg(Color.GREEN), "jpeg"));
        // The first file's server id is kept to check that the file itself is gone from the server
        // after removal.
        String removedId = files.get(0).getId();
        ActivityManagePhoto activity = launch(files);

        // Removing asks for confirmation first. The item count is then polled because the row
        // leaves the list only once the server call returns.
        row(activity, 0).mImgRemove.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_remove_file), title(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 1);

        assertEquals(activity.getString(R.string.msg_file_removed_succesfully), ShadowToast.getTextOfLatestToast());
        assertNull(server.file(removedId));
        assertEquals(1, server.report(reportId).getAsJsonArray("files").size());
        // Back finishes with RESULT_OK and returns the remaining files under the "files" extra, so
        // the caller gets the list without the removed one.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<JmFile> back = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("files");
        assertEquals(1, back.size());
        assertEquals("outfall", back.get(0).getDescription());
    }

    @Test
    public void stoppedServerShowsTheRetryDialogAndRetrySendsTheUploadAgain() {
        ActivityManagePhoto activity = launch(new ArrayList<>());
        // The port is kept so a fresh server can listen on the address the app already calls.
        int port = Uri.parse(server.apiUrl()).getPort();
        server.stop();

        // askFileDescription is called directly with a base64 JPEG, skipping the cropper.
        ActivityManagePhoto.askFileDescription(activity, base64Jpeg(Color.RED));
        AlertDialog describe = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((FrameLayout) describe.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("weir");
        describe.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends once the latest dialog is an AlertDialog other than the description one,
        // which is the error dialog raised by the failed upload.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != describe);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_error_server), title(error));

        // The restarted server starts empty, so the report is created again. The assert checks it
        // gets the same id the activity still holds.
        server = StubServer.start(port);
        assertEquals(reportId, server.addReport(TOKEN, new JsonObject()));
        // The positive button on the error dialog sends the upload again. Success shows up as one
        // file on the report, the progress hidden and the uploaded toast.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> server.report(reportId).getAsJsonArray("files").size() == 1);
        TestEnv.waitFor(() -> !activity.progressVisible);
        assertEquals(activity.getString(R.string.msg_file_uploaded_succesfully), ShadowToast.getTextOfLatestToast());
        server.stop();
    }

    /**
     * The intent carries the file list under "files" and the report id under "doc_id". The main
     * looper is idled after setup so that work the activity posts while starting has run.
     */
    private ActivityManagePhoto launch(ArrayList<JmFile> files) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityManagePhoto.class)
                .putParcelableArrayListExtra("files", files)
                .putExtra("doc_id", reportId);
        ActivityManagePhoto activity = Robolectric.buildActivity(ActivityManagePhoto.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Uploads the files to the report through the app's client and returns them as the server lists them. */
    private ArrayList<JmFile> seed(JmFile... files) {
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).uploadFile(reportId, Arrays.asList(files));
        TestEnv.waitFor(() -> server.report(reportId).getAsJsonArray("files").size() == files.length);
        // Reading the server's list back through Gson gives JmFile objects with server ids, which
        // the removal test uses.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(server.report(reportId).get("files"), JmFile[].class)));
    }

    private static ActivityManagePhoto.Adapter.ViewHolder row(ActivityManagePhoto activity, int position) {
        return (ActivityManagePhoto.Adapter.ViewHolder) activity.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * The cast requires the view to hold a BitmapDrawable. The pixel is read at the integer halves
     * of the bitmap's width and height.
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap bitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * A 40 by 30 bitmap of one colour is compressed at JPEG quality 100. It is encoded with Base64
     * NO_WRAP, so the string has no line breaks.
     */
    private static String base64Jpeg(int color) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap(40, 30, color).compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
