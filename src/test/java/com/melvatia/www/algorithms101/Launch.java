/*
 * Walks the app's start-up chain screen by screen. It starts the launcher activity, lets three
 * seconds of looper time pass, prints the visible texts and saves a PNG. It then repeats with
 * whatever activity that screen started. The loop ends when a screen starts no other activity.
 */
package com.melvatia.www.algorithms101;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would (mvn -q test -Dtest=Launch): runs the manifest's launcher
 * activity, then each activity it starts, printing every screen's visible texts and drawing it to
 * target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // screen numbers the output files in start order, beginning at 1.
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity app = Robolectric.buildActivity(type, intent).setup().get();
            // Posted and delayed work gets three seconds to run before the screen is captured and
            // its next started activity is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            View decor = app.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName());
            printTexts(decor);
            // The bitmap matches the laid-out decor view's size, and NATIVE graphics mode makes
            // the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(
                    "target/screen-" + screen + "-" + type.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped, and text views with empty text print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
