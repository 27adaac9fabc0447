/*
 * Shows one drawable wallpaper whose resource id comes from the launching intent, and lets the
 * user save it to external storage, set it as the device wallpaper, or share it as a cached JPEG.
 * Each onResume runs an ad gate over stored flags (ad removal, connectivity, EEA consent, store
 * flag). The gate either loads a native ad into the ad layout plus an interstitial, or hides the
 * ad layout. A stored "decide" value chooses, the same way in every ad method, between Ad Manager
 * units and requests and AdMob ones. The back icon and back presses go through the interstitial
 * path, which finishes the activity in every branch; onPause releases the native ad and onDestroy
 * releases whatever is still held.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ImageViewActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_wallpaper, iv_back;
    RelativeLayout rl_save, rl_set_wallpaper, rl_share;

    /**
     * Drawable resource id read from the "image" extra, 0 when the extra is absent; Glide, the
     * wallpaper setter and both bitmap decodes all use this one value.
     */
    int image;

    MyPref myPref;
    Activity image_view_activity = null;
    RelativeLayout rel_native_ad;
    /**
     * The native ad currently bound to the view, kept so it can be destroyed when a newer ad
     * replaces it, on pause and on destroy.
     */
    NativeAd ad_mob_native_ad;
    AdRequest admob_native_ad_request, admob_interstitial_adRequest;
    /**
     * Loaded AdMob interstitial, null until onAdLoaded runs and set back to null on load failure
     * or once shown; read only when "decide" is not "0".
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;
    /**
     * Ad Manager counterpart of the interstitial above, read only when "decide" is "0".
     */
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * Requests are rebuilt on every load, so these fields only hold the most recent one.
     */
    AdManagerAdRequest admanager_native_ad_request, admanager_interstitial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        // Set true on entry; DisplayInterstitialAd sets it false right after an interstitial is
        // shown.
        EUGeneralHelper.is_show_open_ad = true;

        iv_wallpaper = findViewById(R.id.iv_wallpaper);
        iv_back = findViewById(R.id.iv_back);
        // Every clickable view registers this activity, so all taps are routed through the single
        // onClick switch.
        iv_back.setOnClickListener(this);

        image = getIntent().getIntExtra("image", 0);

        // Glide loads the resource id into the image view asynchronously, so the view may be empty
        // for a moment after onCreate returns.
        Glide.with(this).load(image).into(iv_wallpaper);

        rl_save = findViewById(R.id.rl_save);
        rl_save.setOnClickListener(this);

        rl_set_wallpaper = findViewById(R.id.rl_set_wallpaper);
        rl_set_wallpaper.setOnClickListener(this);

        rl_share = findViewById(R.id.rl_share);
        rl_share.setOnClickListener(this);

    }

    /**
     * Gate that decides, on each resume, whether ads are loaded or the ad layout is hidden; every
     * branch ends in AdsProcess, the consent flow or HideViews.
     */
    private void AdMobConsent() {

        // With REMOVE_ADS stored true no network check or load happens; the layout is simply
        // hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

            if (EUGeneralClass.isOnline(this)) {
                // User is from EEA countries
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    // An EEA user with consent already recorded goes straight to loading; without
                    // it the consent flow starts with this activity passed as both arguments, and
                    // no ad is loaded from this call.
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, this);
                    }
                } else {
                    // User is from outside the EEA
                    AdsProcess();
                }
            } else {
                // Offline users get the ad layout hidden instead of a request that would fail.
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is stored true; its default of false hides
     * the layout, so a fresh install with no stored flags shows no ads.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
        } else {
            HideViews();
        }
    }

    /**
     * The layout is looked up again on each call because onCreate never assigns rel_native_ad;
     * this is the shared fallback for every no-ads branch and for onPause.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Unit id comes from preferences: "decide" equal to "0" (also the default when unset) picks
     * "adx_native", anything else picks "ADMOB_native", and an unset id becomes an empty string.
     */
    private void LoadAdMobNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener mOnNativeAdLoadedListener;
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }

        mOnNativeAdLoadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                // The load callback can arrive after the activity is gone; the ad is then
                // destroyed instead of being bound into a dead view tree.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }

                // The ad layout is made visible here, undoing any earlier HideViews, only once an
                // ad has actually arrived.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView;

                // Inflated with no parent; the frame supplies layout parameters when the view is
                // added below.
                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                PopulateAdMobNativeAdView(nativeAd, adView);

                // Clearing the frame first means a later ad replaces the current one instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.forNativeAd(mOnNativeAdLoadedListener);
        builder.withNativeAdOptions(adOptions);

        // A failed load only logs; the ad layout keeps whatever visibility it already had.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");

            }
        }).build();

        // The "npa" extra set to "1" on the AdMobAdapter bundle asks for non-personalized ads; it
        // is attached only when SHOW_NON_PERSONALIZE_ADS is stored true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // The request type follows the same "decide" test as the unit id, so an Ad Manager unit
        // always gets an AdManagerAdRequest and an AdMob unit an AdRequest.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admob_native_ad_request = new AdRequest.Builder()
                        .build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds a loaded native ad to the inflated template and takes ownership of it, so the activity
     * holds at most one native ad at a time.
     */
    private void PopulateAdMobNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // The previously held ad is destroyed before being replaced, so repeated loads do not keep
        // old ads alive.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // The icon, headline, body and tertiary views are disabled one after another through the
        // reused local variable.
        View headingView = adView.findViewById(R.id.ad_app_icon);
        headingView.setEnabled(false);
        headingView = adView.findViewById(R.id.ad_headline);
        headingView.setEnabled(false);
        headingView = adView.findViewById(R.id.ad_body);
        headingView.setEnabled(false);
        headingView = adView.findViewById(R.id.tertiary);
        headingView.setEnabled(false);
        headingView = adView.findViewById(R.id.ad_call_to_action);

        // Registering each asset view with the NativeAdView lets the ads SDK attribute clicks and
        // impressions to those views.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The tertiary view first shows the advertiser, but its text is overwritten below by the
        // store-or-advertiser choice.
        TextView storeView = ((TextView) adView.getAdvertiserView());
        storeView.setText(nativeAd.getAdvertiser());

        // Ads without an icon hide the icon view rather than showing an empty image.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Example: store set and advertiser empty, so the view is registered as the store view and
        // shows the store; advertiser set, so it shows the advertiser; both empty, so the text
        // ends up empty.
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adView.findViewById(R.id.tertiary));
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
            store = nativeAd.getAdvertiser();
        }

        storeView.setText(store);

        adView.getBodyView().setVisibility(View.VISIBLE);
        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the ad has a non-empty store and an empty advertiser.
     */
    private boolean adHasOnlyStore(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    private void LoadAdMobInterstitialAd() {
        // Any exception while building or loading is printed and swallowed, leaving the
        // interstitial fields as they were.
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            boolean showNonPersonalizedAds = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (showNonPersonalizedAds) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder()
                            .build();
                }

                // The load is asynchronous; the field is filled later by the callback, so a back
                // press before then finds it null and just finishes.
                AdManagerInterstitialAd.load(this, myPref.getPref("adx_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd amInterstitialAd) {
                                // The interstitial reference stays null until an ad is loaded.
                                admanager_interstitial = amInterstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing on failure makes ShowAdMobInterstitialAd fall through
                                // to NextScreen.
                                admanager_interstitial = null;
                            }
                        });
            } else {
                if (showNonPersonalizedAds) {
                    admob_interstitial_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder()
                            .build();
                }

                // AdMob path, using the "ADMOB_interstitial" unit id, or an empty string when it
                // is unset.
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The interstitial reference stays null until an ad is loaded.
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when one is loaded for the active network and the whole app
     * process is at least STARTED; in every other case the activity just finishes.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reports the state of the whole app, not of this activity,
                // so an ad is not shown while the app is in the background.
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        } else {
            if (admob_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        }
    }

    /**
     * Only reached from ShowAdMobInterstitialAd after a non-null check on the same field, so the
     * show call below always has an ad to use.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The callback is attached before show so that onAdShowedFullScreenContent can
                // clear the field and the same ad is not shown twice.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // Finishing is requested before show, so leaving this screen does not wait on the ad.
            NextScreen();
            admanager_interstitial.show(this);
            // Cleared right after an interstitial is shown, reversing the true set in onCreate.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // Same finish-then-show order as the Ad Manager branch above.
            NextScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Leaving this screen only means finishing the activity; no result is returned to the caller.
     */
    public void NextScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With ads removed, back finishes at once; otherwise it goes through the interstitial
        // path, which also finishes in every branch.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ShowAdMobInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Single click handler for the back icon and the three action buttons.
        switch (v.getId()) {
            // The back icon reuses the back-press handling, so it also goes through the
            // interstitial path.
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.rl_save:
                // Saving first requests storage permission; the actual write happens only after
                // the user confirms in a dialog.
                PermissionDialog();
                break;

            case R.id.rl_set_wallpaper:
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // setResource applies the drawable resource directly as the system wallpaper;
                    // the success toast shows only if it returns without an IOException.
                    myWallpaperManager.setResource(image);
                    ConstantMethod.ShowSuccessToast(this,"Wallpaper successfully changed");
                }catch (IOException e) {
                    // wallpaper stays unchanged
                }
                break;

            case R.id.rl_share:
                // The drawable is decoded at full size into a bitmap and then re-encoded as JPEG
                // at quality 100.
                Bitmap wallpaper = BitmapFactory.decodeResource(getResources(), image);
                // The share file always has the same name in the app's cache folder, so each
                // share overwrites the previous one. It needs no storage permission.
                String file_path = getCacheDir() + "/" + "LatestShare.jpg";
                File file = new File(file_path);
                try {
                    FileOutputStream fOut = new FileOutputStream(file);
                    wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Wallpaper could not be shared", Toast.LENGTH_LONG).show();
                    // Leaving the switch here means no share intent is built for a file that
                    // failed to write.
                    break;
                }

                // A content URI from the app's FileProvider, which the receiving app may read
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                Intent share = new Intent();

                share = new Intent(android.content.Intent.ACTION_SEND);
                // NEW_TASK is needed because the chooser is started with a flagged intent from
                // this activity's context; GRANT_READ lets the receiving app open the image.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // The MIME type tells the chooser to offer apps that accept images.
                share.setType("image/jpg");

                startActivity(Intent.createChooser(share, "Share with"));

                break;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through Dexter; when it is granted, a yes/no dialog is shown
     * and only "yes" writes the JPEG.
     */
    private void PermissionDialog() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                    ImageViewActivity.this);

                            // Setting Dialog Title
                            alertDialog.setTitle("Are you sure you want to download this wallpaper?");

                            alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int which) {

                                    // The timestamp goes into the file name through Date.toString,
                                    // which has one-second precision; two saves in the same second
                                    // share a name and the second overwrites the first.
                                    Date now = Calendar.getInstance().getTime();

                                    Bitmap bitmap = BitmapFactory.decodeResource(
                                            getResources(), image
                                    );

                                    String root = Environment.getExternalStorageDirectory().toString();
                                    // Target folder is a "Wallpaper" folder inside a folder named
                                    // after the app, directly under the external storage root.
                                    File myDir = new File(root + "/" + getString(R.string.app_name) + "/" + "Wallpaper");

                                    // mkdirs also creates missing parent folders; if creation
                                    // fails, the FileOutputStream below throws and the failure
                                    // toast is shown.
                                    if(!myDir.exists()) {
                                        myDir.mkdirs();
                                    }

                                    String fileName = "Image-" + now + ".jpg";
                                    File file = new File(myDir, fileName);

                                    try {
                                        FileOutputStream out = new FileOutputStream(file);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                        out.close();

                                        // On success the toast shows the full path of the written
                                        // file.
                                        ConstantMethod.ShowSuccessToast(ImageViewActivity.this, "Saved In :: " + file.getPath());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(ImageViewActivity.this, "Wallpaper could not be saved", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                            // "No" closes the dialog without writing anything.
                            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int which) {

                                }
                            });
                            alertDialog.show();

                        } else {
                            // When permission is denied, the user only sees a toast and nothing is
                            // saved.
                            Toast.makeText(ImageViewActivity.this,
                                    getString(R.string.app_name) + " need Storage permission. Please allow permissions to work application properly.",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues without showing any rationale to the user first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases a native ad still held at destroy time; after a normal pause the field is
        // already null.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * The native ad is released and hidden on every pause. The next onResume goes through
     * AdMobConsent and may load a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        try {
            // super.onResume runs inside the try, so any exception from it or from the ad gate is
            // swallowed.
            super.onResume();
            image_view_activity = this;
            // The ad gate runs on every resume, so a native ad released in onPause can be loaded
            // again when the user returns.
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }
}
