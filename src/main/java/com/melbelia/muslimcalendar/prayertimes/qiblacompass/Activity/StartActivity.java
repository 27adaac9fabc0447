/*
 * The launcher screen wires four buttons (settings, start, rate, remove ads) and sets up a Play
 * Billing client for a single in-app product. Owning that product saves the REMOVE_ADS flag and
 * hides the ad views. On every resume it walks a chain of saved flags and connectivity checks that
 * ends either in loading one native ad into ad_layout or hiding that layout. The loaded ad is kept
 * in ad_mob_native_ad and destroyed on pause, so each resume requests a fresh one. Three seconds
 * after creation, while ads are not removed, it enables a restart receiver and starts two
 * notification services.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.EveningNotifyService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.MorningNotifyService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.RestartReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.AppBgTask;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener for all four buttons and as the billing client's purchase
 * listener, so results of launchBillingFlow arrive in onPurchasesUpdated.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {


    RelativeLayout rl_setting, rl_start;
    ImageView iv_rate;

    MyPref myPref;

    //region remove ads variables
    RelativeLayout rel_native_ad;
    /**
     * HideViews looks this view up again by the same id before hiding it, so the reassignment
     * there does not change which view it refers to.
     */
    ImageView iv_remove_ads;
    /**
     * Built once in InAppBillingSetup during onCreate, so it exists before any click can reach
     * InAppPurchase or any purchase callback reaches handlePurchase.
     */
    private BillingClient mBillingClient;

    //region ads
    NativeAd ad_mob_native_ad;
    /**
     * These request fields keep only the most recently built request; LoadAdMobNativeAd overwrites
     * one of them on each call.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);

        iv_remove_ads = findViewById(R.id.iv_remove_ads);
        iv_remove_ads.setOnClickListener(this);

        rl_setting = findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(this);

        iv_rate = findViewById(R.id.iv_rate);
        iv_rate.setOnClickListener(this);

        rl_start = findViewById(R.id.rl_start);
        rl_start.setOnClickListener(this);

        // Runs before the REMOVE_ADS check below, so a purchase that queryPurchases finds here has
        // already saved the flag when that check reads it.
        InAppBillingSetup();

        // The restart receiver and both notification services are set up only while REMOVE_ADS is
        // unset or false.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

            // The 3000 ms delay is posted to the main looper, so RegisterServices runs on the UI
            // thread after onCreate has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    RegisterServices();
                }
            }, 3000);

        }

        new AppBgTask(StartActivity.this) {
            @Override
            public void doInBackground() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onPreExecute() {

            }
        }.execute();

    }

    //region remove ads
    private void InAppBillingSetup() {
        //establish connection to billing client
        //code to connect google play
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        queryPurchases();
    }

    /**
     * A Yes tap starts the purchase and a No tap only closes the dialog. Any exception from
     * InAppPurchase is caught and printed, so the dialog still closes on that path.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_inapp);

        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

    /**
     * Asks the billing client for details of the one remove-ads product id. The billing flow is
     * launched only from the async callback, and the outcome of the flow arrives later in
     * onPurchasesUpdated, not here.
     */
    private void InAppPurchase() {
        //region Code to purchase product from google play store
        //code to specify product id from google play console
        List<String> skuList = new ArrayList<> ();
        skuList.add(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        //code to verify back product id
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // the list is null when the query fails
                if (skuDetailsList == null) {
                    // On a failed query nothing is shown, and the dialog has already closed.
                    return;
                }
                for (SkuDetails skuDetails : skuDetailsList) {
                    String sku = skuDetails.getSku();

                    // Only a detail whose sku equals the remove-ads id launches the flow; any
                    // other entry in the list is skipped.
                    if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(sku)) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();
                        // The response code is read and discarded; this call does not report
                        // whether the purchase succeeded.
                        mBillingClient.launchBillingFlow(StartActivity.this, billingFlowParams).getResponseCode();


                    }

                }
            }
        });

        //endregion
    }

    /**
     * Reads the client's in-app purchases and saves REMOVE_ADS as true when any purchase lists the
     * remove-ads id. It never writes false, so a flag saved earlier stays set when nothing is
     * found.
     */
    private void queryPurchases() {
        Purchase.PurchasesResult queryPurchase = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (queryPurchase == null) {
            return;
        }
        List<Purchase> queryPurchases = queryPurchase.getPurchasesList();

        if (queryPurchases != null && queryPurchases.size() > 0) {

            for (Purchase purchase : queryPurchases) {

                if (purchase.getSkus().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                }

            }

        }
    }

    /**
     * Hides both the ad container and the remove-ads button. Each lookup goes through
     * findViewById, so it can run repeatedly and before any ad has loaded.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        iv_remove_ads = findViewById(R.id.iv_remove_ads);
        iv_remove_ads.setVisibility(View.GONE);
    }
    //endregion

    //region ads consent and initialize
    private void AdMobConsent() {

        // Four outcomes: ads removed, hide; offline, hide; EEA user whose consent is already
        // saved, or any non-EEA user, AdsProcess; EEA user without saved consent, the consent
        // process. For example, online with EEA_USER true and ADS_CONSENT_SET false, the consent
        // process runs and this method neither loads nor hides the ad.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(StartActivity.this)) {
                //region EU user ads consent
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, this);
                    }
                } else //endregion
                {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }
    /**
     * GOOGLE_PLAY_STORE_USER_ONLY defaults to false, so unless it has been saved as true the ad
     * views are hidden and no request is made.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }

    }
    //endregion

    //region load ads
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // The "decide" preference picks the ad unit: with "0", which is also the default when
        // unset, the adx_native id is used; with any other value, ADMOB_native is used. The same
        // check at the request step keeps the unit and the request type matched.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A load can finish after the activity has been destroyed; the ad is released here
                // and no views are touched.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated without a parent, filled in, and only then added to the frame after
                // removeAllViews, so the frame holds one ad view at a time.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_big_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged, so ad_layout keeps whatever visibility it had
                // before.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        })
                .build();

        // The extras bundle is attached to the request only when SHOW_NON_PERSONALIZE_ADS is true;
        // otherwise a plain request is built.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // With "decide" equal to "0" the loader built with the adx_native unit gets an
        // AdManagerAdRequest; otherwise the ADMOB_native loader gets a plain AdRequest.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Takes ownership of the new ad: any previously held ad is destroyed first, so only one native
     * ad is alive at a time. The icon, headline, body, advertiser and media views are disabled;
     * the call-to-action button is left enabled.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);
        View CTA = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(CTA);
        adView.setAdvertiserView(advertiserView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        //region
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) CTA).setText(nativeAd.getCallToAction());
        ((TextView) advertiserView).setText(nativeAd.getAdvertiser());

        // An ad without an icon collapses the icon view instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        String store;
        // The one text view shows either the store or the advertiser. With store "S" and no
        // advertiser it is registered as the store view and shows "S"; with advertiser "A" it
        // shows "A"; with both empty it shows an empty string.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }
        ((TextView) advertiserView).setText(store);
        //endregion

        bodyView.setVisibility(View.VISIBLE);

        // Called after all asset views are registered and filled, so the ad is bound to a fully
        // populated view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is empty; TextUtils.isEmpty treats
     * null as empty. For example, store "S" and advertiser null gives true, and store "S" with
     * advertiser "A" gives false.
     */
    private boolean adHasOnlyStore(NativeAd na) {
        String store = na.getStore();
        String advertiser = na.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }
    //endregion


    private void RegisterServices() {

        // Enables RestartReceiver at runtime; DONT_KILL_APP keeps the app process running while
        // the component state changes. Both services are then started with startService.
        ComponentName receiver = new ComponentName(this, RestartReceiver.class);
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        startService(new Intent(this, MorningNotifyService.class));
        startService(new Intent(this, EveningNotifyService.class));
    }

    /**
     * Requests phone-state, storage and camera permissions together. NextScreen runs only when all
     * three are granted; if any is denied a long toast names the three permissions and the screen
     * stays.
     */
    private void PermissionDialog() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            NextScreen();

                        } else {

                            Toast.makeText(StartActivity.this, getString(R.string.app_name) + " need Storage , Read phone state and camera permission. Please allow permissions to work application properly.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void NextScreen() {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }

    private void SettingScreen() {
        startActivity(new Intent(StartActivity.this, SettingActivity.class));
    }


    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; ids not listed fall to the empty default.
        switch (v.getId()) {

            case R.id.rl_setting:
                SettingScreen();
                break;

            case R.id.rl_start:
                // The start button opens HomeActivity directly, without going through
                // PermissionDialog.
                NextScreen();
                break;

            case R.id.iv_remove_ads:
                ConformPurchaseDialog();
                break;

            case R.id.iv_rate:
                ConstantMethod.RateApp(this);
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Closes this activity and the activities below it in the task that share its affinity,
        // instead of only popping this screen.
        finishAffinity();
    }

    //region remove ads callback
    @Override
    protected void onPause() {
        // The ad is destroyed and hidden on each pause. onResume requests a new one through
        // AdMobConsent.
        super.onPause();
        // The field is set to null after destroy so that onDestroy and PopulateAdMobNativeAdView
        // do not destroy the same ad a second time.
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a normal pause the field is already null, so this destroy only runs for an ad
        // still held at destruction.
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the whole consent chain on every resume, which reloads the ad removed in onPause or
        // hides the views if ads have been removed since.
        AdMobConsent();
    }

    //region in-app purchase listener
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // With OK and a list, each purchase goes through handlePurchase. ITEM_ALREADY_OWNED saves
        // the flag and hides the ads at once. Any other code, including a cancelled flow, changes
        // nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {


            for (Purchase purchase : purchases) {

                handlePurchase(purchase);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);

            HideViews();
        }
    }

    /**
     * Only purchases in the PURCHASED state are handled; any other state leaves the flag
     * untouched. An unacknowledged purchase is acknowledged first and the flag is saved from the
     * response. An already acknowledged one saves the flag at once if it lists the remove-ads id.
     */
    private void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());

                    // 0 is BillingResponseCode.OK, so the flag is saved and the ads are hidden
                    // only after a successful acknowledgement.
                    if (billingResult.getResponseCode() == 0) {

                        //region add your purchases product id
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                        //endregion
                    }
                }
            };

            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            } else {
                // Here the sku is checked before saving, so an already acknowledged purchase of
                // any other product leaves the flag as it was.
                if (purchase.getSkus().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }

        }
    }
    //endregion

    //endregion
}
