/*
 * Checks the picture screens end to end: the festival and place lists open a detail screen, and
 * the wallpaper grid opens a viewer that can set, share or save the tapped image. The tap helper
 * builds a list screen, checks its row count, clicks one laid-out row and hands back the intent
 * that click started. detail and wallpaper then build the target screen from that same intent, so
 * the extras the list chose reach it unchanged. Image loading, the share provider and the
 * storage-permission flow are each driven explicitly in the test.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.DetailedActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.ImageViewActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.MakkaLiveActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.MuslimFestivalsActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.MuslimPlacesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

    /** Taps a row of the screen's list and returns the intent the tap started. */
    private static Intent tap(Class<? extends Activity> screen, int listId, int items, int row) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);
        assertEquals(items, list.getAdapter().getItemCount());
        // getChildAt counts only rows currently laid out, so the row index must fall within the
        // rows that setup() has placed on screen.
        list.getChildAt(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for Glide to put a picture into the view. */
    private static boolean showsAPicture(ImageView view) throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all. Each pass idles the
        // main looper so that a picture loaded off the main thread can be delivered to the view.
        // Returns false if none arrives in time.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable() != null;
    }

    private static DetailedActivity detail(Intent intent) {
        // Fails early if the tap started any screen other than the detail screen.
        assertEquals(DetailedActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailedActivity.class, intent).setup().get();
    }

    @Test
    public void festivalTapShowsItsTextsAndPictureInTheDetail() throws Exception {
        // Row 1 of seven festivals. The image extra must name that festival's drawable, because
        // the detail screen loads its picture from this extra.
        Intent intent = tap(MuslimFestivalsActivity.class, R.id.rv_festival, 7, 1);
        assertEquals(R.drawable.f2_milad_un_nabi, intent.getIntExtra("image", 0));
        DetailedActivity activity = detail(intent);
        assertEquals("MILAD-UL-NABI", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_description)).getText().toString()
                .startsWith("This festival commemorates the birthday"));
        assertTrue(showsAPicture(activity.findViewById(R.id.iv_image)));
    }

    @Test
    public void placeTapShowsItsPictureAndBackFinishesTheDetail() throws Exception {
        // Row 2 of ten places, checked the same way as the festival tap.
        Intent intent = tap(MuslimPlacesActivity.class, R.id.rv_place, 10, 2);
        assertEquals(R.drawable.p3_dargah_qutub_sahib_at_mehrauli, intent.getIntExtra("image", 0));
        DetailedActivity activity = detail(intent);
        assertEquals("Dargah Qutub Sahib", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(showsAPicture(activity.findViewById(R.id.iv_image)));
        // The back view must finish the detail screen itself, not merely hide it.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static ImageViewActivity wallpaper(int row) {
        // Every wallpaper tap comes from a grid of 15 and must start the image viewer.
        Intent intent = tap(MakkaLiveActivity.class, R.id.riv_wallpaper, 15, row);
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void setWallpaperSetsTheTappedPictureAndSaysSo() {
        // Row 4 is the fifth picture, and the test expects the wallpaper manager to hold drawable
        // m5 afterwards.
        ImageViewActivity activity = wallpaper(4);
        activity.findViewById(R.id.rl_set_wallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertTrue(manager.hasResourceWallpaper(R.drawable.m5));
        assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsTheChooserWithTheImage() throws Exception {
        wallpaper(0).findViewById(R.id.rl_share).performClick();
        // The share tap starts a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // a content URI that the receiving app is allowed to read
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The provider is looked up by the URI's authority together with its meta-data, since
        // FileProvider reads its path configuration from that meta-data. Creating it from this
        // info registers it, so the resolver can open the URI.
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(image.getAuthority(), PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (InputStream in = resolver.openInputStream(image)) {
            // Reading one byte that is not end-of-stream proves the shared file exists and is not
            // empty.
            assertTrue(in.read() >= 0);
        }
    }

    /** Saves the wallpaper with the storage permission granted, answering the dialog's button. */
    private static File[] save(int button) {
        // Granting the storage permission first lets the permission library report it as granted
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wallpaper(6).findViewById(R.id.rl_save).performClick();
        // The save tap starts the permission library's own activity, and building it runs the
        // permission check. After that a dialog is shown, and the caller picks which of its
        // buttons to press.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the write and its toast finish before the directory is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File(Environment.getExternalStorageDirectory(), "Muslim Calendar/Wallpaper");
        // If nothing was written, the directory may not exist, so an empty array is returned
        // instead of calling listFiles on a missing directory.
        return dir.exists() ? dir.listFiles() : new File[0];
    }

    @Test
    public void saveWithThePermissionWritesTheImage() {
        File[] files = save(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, files.length);
        // Exactly one file, named with the Image- prefix and .jpg suffix and holding data; the
        // toast must carry its full path.
        assertTrue(files[0].getName().startsWith("Image-") && files[0].getName().endsWith(".jpg"));
        assertTrue(files[0].length() > 0);
        assertEquals("Saved In :: " + files[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeringNoToTheSaveDialogWritesNothing() {
        // The negative answer must leave no file at all.
        assertEquals(0, save(DialogInterface.BUTTON_NEGATIVE).length);
    }
}
