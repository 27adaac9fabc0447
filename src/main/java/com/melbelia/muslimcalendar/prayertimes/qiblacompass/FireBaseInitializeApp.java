/*
 * Serves as the application object for the process. The static initializer loads a native library,
 * then onCreate stores this instance and the application context in static fields, starts the
 * Mobile Ads SDK, initializes FastSave, splits a string from native code into two EUGeneralHelper
 * settings, logs an installer check and creates an AppOpenManager. Static getters such as
 * getAppResources and getGlobalContext depend on those fields, so they only work after onCreate.
 * Components can register weakly held low-memory listeners, which onLowMemory notifies and prunes.
 * A lazily built thread pool and stored latitude and longitude strings are shared through the
 * instance.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class FireBaseInitializeApp extends MultiDexApplication {
    private static final int CORE_POOL_SIZE = 5;
    private static AppOpenManager appOpenManager;
    private static Context context;
    private static FireBaseInitializeApp fire_base_app;
    private static FireBaseInitializeApp mInstance;
    public static java.util.Locale mSystemLocale;
    /**
     * Numbers each thread it creates, starting at 1 and rising by one per thread.
     */
    private static final ThreadFactory sThreadFactory = new GreenDroidThreadFactory();
    private ExecutorService mExecutorService;
    /**
     * Weak references let listeners be garbage-collected without unregistering; cleared entries
     * are dropped during the notify and unregister passes.
     */
    private ArrayList<WeakReference<OnLowMemoryListener>> mLowMemoryListeners = new ArrayList<>();
    private SharedPreferences prvPref;
    private SharedPreferences.Editor prevEditor;
    public String currentLatitude;
    public String currentLongitude;
    String FriendId, friendName,userId,userName;

    /**
     * Throws NullPointerException if called before onCreate has set context.
     */
    public static Resources getAppResources() {
        return context.getResources();
    }

    public static String getAppString(int resourceId) {
        return getAppResources().getString(resourceId);
    }

    public static String getAppString(int resourceId, Object... formatArgs) {
        return getAppResources().getString(resourceId, formatArgs);
    }

    public static Context getGlobalContext() {
        return context;
    }

    /**
     * May return null when no installer is recorded for this package.
     */
    private static String getInstallerPackageName(Context ctx) {
        return ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
    }

    public static synchronized FireBaseInitializeApp getInstance() {
        FireBaseInitializeApp fireBaseInitializeApp;
        synchronized (FireBaseInitializeApp.class) {
            fireBaseInitializeApp = fire_base_app;
        }
        return fireBaseInitializeApp;
    }

    public static Locale getSystemLocale() {
        return mSystemLocale;
    }

    /**
     * Calling equals on required rather than on the looked-up name means a null installer yields
     * false instead of throwing.
     */
    public static boolean isInstalledVia(Context ctx, String required) {
        return required.equals(getInstallerPackageName(ctx));
    }

    public static boolean isInstalledViaGooglePlay(Context ctx) {
        return isInstalledVia(ctx, "com.android.vending");
    }

    /**
     * Accepts either of two installer names; a null installer gives false before the list lookup.
     */
    public static boolean verifyInstallerId(Context ctx) {
        List<String> asList = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
        String installerPackageName = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
        return installerPackageName != null && asList.contains(installerPackageName);
    }

    /**
     * Bound from native-lib, which the static initializer loads when the class is first used, so
     * it is available by the time onCreate calls it.
     */
    public native String StringADMobCode();

    /**
     * Stores "0.0" when no value has been set, so later calls keep returning "0.0" until
     * setCurrentLatitude replaces it.
     */
    public String getCurrentLatitude() {
        if (currentLatitude == null) {
            currentLatitude = "0.0";
        }
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        if (currentLongitude == null) {
            currentLongitude = "0.0";
        }
        return currentLongitude;
    }

    /**
     * Built on first use with CORE_POOL_SIZE (5) threads from sThreadFactory; later calls return
     * the same pool.
     */
    public ExecutorService getExecutor() {
        if (this.mExecutorService == null) {
            this.mExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE, sThreadFactory);
        }
        return this.mExecutorService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are set first because the static getters, and anything started below
        // that uses them, read these fields.
        mInstance = this;
        context = getApplicationContext();
        fire_base_app = this;

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("Mobile Ads :","Mobile Ads initialize complete!");
            }
        });

        FastSave.init(getApplicationContext());

        // The native string must contain "::": the part before it becomes the publisher id and the
        // part after it the file URL. Without a separator, reading split[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] split = StringADMobCode().split("::");
        EUGeneralHelper.admob_pub_id = split[0];
        EUGeneralHelper.file_url = split[1];

        // Stays true when the installer check fails
        boolean installedViaGooglePlay = true;
        try {
            // The installer result is used only for the log line below.
            boolean viaGooglePlay = isInstalledViaGooglePlay(getApplicationContext());
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",true);
            installedViaGooglePlay = viaGooglePlay;
        } catch (Exception e) {
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",true);
        }
        Log.e("Play Store :","App Install from PlayStore: " + installedViaGooglePlay);

        // Held in a static field, so the manager stays reachable for as long as this class is
        // loaded.
        appOpenManager = new AppOpenManager(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Walks by index so entries can be removed in place. A cleared reference is removed
        // without advancing i, which lets the next entry slide into slot i. For [A, cleared, B], A
        // is notified at i=0, the cleared entry is removed at i=1, and B is then notified at i=1.
        if (this.mLowMemoryListeners != null && this.mLowMemoryListeners.size() > 0) {
            int i = 0;
            while (i < this.mLowMemoryListeners.size()) {
                OnLowMemoryListener onLowMemoryListener = this.mLowMemoryListeners.get(i).get();
                if (onLowMemoryListener == null) {
                    this.mLowMemoryListeners.remove(i);
                } else {
                    onLowMemoryListener.onLowMemoryReceived();
                    i++;
                }
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void registerOnLowMemoryListener(OnLowMemoryListener onLowMemoryListener) {
        if (onLowMemoryListener != null) {
            // Duplicates are not checked, so a listener registered twice is notified twice per
            // event; unregister removes every copy.
            this.mLowMemoryListeners.add(new WeakReference(onLowMemoryListener));
        }
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    /**
     * Removes every entry that refers to this exact listener, compared by identity, along with any
     * cleared references found on the way.
     */
    public void unregisterOnLowMemoryListener(OnLowMemoryListener onLowMemoryListener) {
        if (onLowMemoryListener != null) {
            int i = 0;
            while (i < this.mLowMemoryListeners.size()) {
                OnLowMemoryListener current = this.mLowMemoryListeners.get(i).get();
                if (current == null || current == onLowMemoryListener) {
                    this.mLowMemoryListeners.remove(i);
                } else {
                    i++;
                }
            }
        }
    }

    public interface OnLowMemoryListener {
        void onLowMemoryReceived();
    }

    /**
     * Gives pool threads readable names; the AtomicInteger keeps the numbers unique even if
     * threads are created concurrently.
     */
    static class GreenDroidThreadFactory implements ThreadFactory {
        private final AtomicInteger mCount;

        GreenDroidThreadFactory() {
            this.mCount = new AtomicInteger(1);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "GreenDroid thread #" + this.mCount.getAndIncrement());
        }
    }

    static {
        // Runs when the class is initialized, before onCreate, so the native StringADMobCode
        // method can be resolved.
        System.loadLibrary("native-lib");
    }
}
