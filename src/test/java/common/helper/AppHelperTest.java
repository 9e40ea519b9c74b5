package common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.glide.BaseActivity;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void withHandsOutGlideRequestManagerThatLoadsAFileIntoAnImageView() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        File png = new File(activity.getCacheDir(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView image = new ImageView(activity);
        activity.setContentView(image);

        GlideRequestManager glide = AppHelper.with(activity);
        GlideRequestBuilder<?> request = glide.load(png.getAbsolutePath());
        request.into(image);

        long deadline = System.currentTimeMillis() + 10000;
        while (image.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void showInputDialogHandsTypedTextToTheCallback() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String[] typed = {null};
        AppHelper.showInputDialog(activity, null, "Type", text -> typed[0] = text);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("glass bottles");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("glass bottles", typed[0]);
    }
}
