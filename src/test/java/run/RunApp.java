package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.ApiBase;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;
import testsupport.TestEnv;

/**
 * Runs the app on this machine: the stub API server stands in for the real one, Robolectric for the
 * device. Prints the screen the app settles on and its texts, and saves it as a PNG
 * (system property water.run.png, default target/screen.png).
 * mvn -B -o -q test -Dtest=RunApp [-Dwater.run.png=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        ApiBase.baseUrl = server.apiUrl();
        ApiBase.fileHost = server.fileHost();

        // What the launcher does: start the package's MAIN/LAUNCHER activity
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity current = Robolectric.buildActivity(type, intent).setup().get();
            screen = current;
            try {    // up to 10 s for the app to open its next screen
                TestEnv.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError settled) {
                // none: the app stays on this screen
            }
            intent = shadowOf(current).getNextStartedActivity();
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + (shown != screen.getWindow().getDecorView() ? " with a dialog" : ""));
        printTexts(shown);

        Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        String png = System.getProperty("water.run.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shownText = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shownText != null && shownText.length() > 0)
                System.out.println("  " + shownText);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
