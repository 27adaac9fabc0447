/*
 * Launches the manifest's launcher activity under Robolectric with native graphics, then draws its
 * decor view into a bitmap and saves it as PNG. The launch intent names the activity class, and
 * buildActivity runs that class with the same intent. Idling the main looper settles the screen
 * before it is drawn.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as its host: the application class, then the
 * activity of the manifest's MAIN/LAUNCHER filter, with the place stand-in server running. It
 * writes what the screen shows to target/screen.png (or the file named by -Dscreen).
 * Run it with `mvn test -Dtest=LauncherRun`; the default test run leaves it out (pom.xml), since
 * its graphics mode is a second Robolectric configuration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    public void launch() throws Exception {
        // Started first so it is already running when the activity's setup begins.
        PlaceServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity; the result is null when the manifest declares none.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a real launch would.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        // Runs posted main-thread work so the drawn frame includes it.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; NATIVE graphics mode lets the drawing produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The "screen" system property overrides the default path, which is relative to the
        // working directory.
        File file = new File(System.getProperty("screen", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getSimpleName() + " shown; its screen is in " + file.getAbsolutePath());
    }
}
