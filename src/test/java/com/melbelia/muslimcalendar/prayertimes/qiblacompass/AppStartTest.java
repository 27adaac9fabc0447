/*
 * Robolectric tests of app startup. One checks that the application class ran and left its ad
 * identifiers and Play-store flag in place. The other checks that bringing FastActivity to the
 * foreground logs an app-open ad request.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.FastActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSplitsTheNativeStringAndSavesItsFlags() {
        // Robolectric creates the manifest's application class, so this confirms which class that
        // is.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FireBaseInitializeApp);
        assertFalse(EUGeneralHelper.admob_pub_id.isEmpty());
        assertFalse(EUGeneralHelper.file_url.isEmpty());
        // No "::" remains, so the stored value is a split piece rather than the joined string.
        assertFalse(EUGeneralHelper.file_url.contains("::"));
        assertTrue(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false));
    }

    @Test
    public void foregroundAsksForAnAppOpenAd() {
        // Sets up the lifecycle-process provider by hand so ProcessLifecycleOwner is initialised
        // before FastActivity reaches the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.melbelia.muslimcalendar.prayertimes.qiblacompass.lifecycle-process");
        // setup() runs create, start and resume.
        Robolectric.buildActivity(FastActivity.class).setup();
        // each application made earlier in this JVM left its AppOpenManager on the process-wide
        // lifecycle, so the count depends on the test order: at least this one must ask
        assertFalse(ShadowLog.getLogsForTag("App Open:").isEmpty());
    }
}
