/*
 * Robolectric test in native graphics mode, so decoding and drawing produce real pixels. It writes
 * a 60x40 green PNG to a temp file and passes its file URI string under "image_uri". Because the
 * image loads asynchronously, it waits until the zoomable view holds a BitmapDrawable, then checks
 * the shown bitmap's aspect ratio and colour. Finally it renders the toolbar onto a black bitmap
 * to measure how light its icon is.
 */
package com.peltavel.water.client.activity.fullscreenPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.peltavel.water.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFullscreenPhotoTest {

    @Test
    public void showsTheGivenLocalImageInTheZoomableView() throws Exception {
        // A real file is needed because the screen is given a file URI, not a bitmap.
        File picture = File.createTempFile("picture", ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFullscreenPhoto.class)
                .putExtra("image_uri", Uri.fromFile(picture).toString());

        ActivityFullscreenPhoto activity = Robolectric.buildActivity(ActivityFullscreenPhoto.class, intent).setup().get();

        // The drawable is polled because the view receives the decoded image some time after
        // setup() returns.
        TestEnv.waitFor(() -> activity.mFullscreenPhotoImg.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) activity.mFullscreenPhotoImg.getDrawable()).getBitmap();
        // Cross-multiplied aspect check that holds for any scaling: a 90x60 bitmap gives 60*60 =
        // 3600 against 40*90 = 3600. The delta of 60 tolerates a one-pixel rounding in height.
        assertEquals(60 * shown.getHeight(), 40 * shown.getWidth(), 60);
        // The centre pixel must still be pure green after encoding, decoding and any scaling.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // the up arrow is drawn light on the black screen
        View toolbar = activity.findViewById(R.id.toolbar);
        // The bitmap is filled black first, so only pixels the toolbar itself draws light can
        // raise the green channel.
        Bitmap drawn = Bitmap.createBitmap(toolbar.getWidth(), toolbar.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLACK);
        toolbar.draw(new Canvas(drawn));
        // Scans every pixel for the highest green component. A dark or missing arrow would leave
        // it near 0 and fail the threshold of 200.
        int lightest = 0;
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                lightest = Math.max(lightest, Color.green(drawn.getPixel(x, y)));
        assertTrue(lightest > 200);
    }
}
