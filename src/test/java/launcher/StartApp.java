package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import server.ProgramTest;

/**
 * The program's start (README): Robolectric plays the device. Builds {@link App}, launches the launcher activity of the
 * manifest, runs the main looper for -Dstart.seconds (default 10) and follows each activity the program starts, then
 * prints the current activity with its visible texts and saves the screen to target/start.png.
 * Run with {@code mvn -q test -Dtest=StartApp}; the stand-in server is started first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ProgramTest {

    @Test
    public void start() throws Exception {
        // The user allows the storage the splash asks for.
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity current = opening(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        long steps = Long.getLong("start.seconds", 10L) * 10;
        for (long i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
            if (screenOf(next) != null) {
                current = opening(next);
            }
        }
        System.out.println("Current activity: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        View root = current.getWindow().getDecorView();
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start.png");
        }
    }

    private static Activity opening(Intent intent) {
        System.out.println("Opening " + screenOf(intent));
        return open(intent);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
