/*
 * Builds a screen that lists seven festival entries in a RecyclerView and manages one native ad
 * slot. onCreate fills two parallel lists of Fest_model holders, picks one by a boolean in the
 * "prefs" store and hands it to FestivalAdapter, while DetailedClick forwards one entry's title,
 * description and image to DetailedActivity. The ad path runs onResume → AdMobConsent → AdsProcess
 * → LoadAdMobNativeAd, whose load callback calls PopulateAdMobNativeAdView. The field
 * ad_mob_native_ad is the ad state shared by PopulateAdMobNativeAdView, onPause and onDestroy, and
 * each of them may release it. onCreate has to run first because it sets the layout and the myPref
 * instance that the ad path reads.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.FestivalAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface.OnDetailedClick;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;

/**
 * The activity is both the click listener for the back icon and the OnDetailedClick
 * implementation, so one instance serves the view tree and the detail callback; the adapter
 * receives this instance in onCreate.
 */
public class MuslimFestivalsActivity extends AppCompatActivity implements View.OnClickListener, OnDetailedClick {
    ImageView iv_back;
    /**
     * Entries whose titles and descriptions are written as Unicode escape strings; shown only when
     * the "en" flag in the "prefs" store is true.
     */
    ArrayList<Fest_model> fest_models;
    RecyclerView rv_festival;
    /**
     * Entries with English text, in the same order and with the same images as fest_models; shown
     * when the "en" flag is false or was never stored.
     */
    ArrayList<Fest_model> fest_models_en;
    /**
     * Reassigned through findViewById in HideViews and in the ad-loaded callback right before each
     * use, so it never depends on having been set earlier.
     */
    RelativeLayout rel_native_ad;
    /**
     * Only one of these two request fields is built per load, chosen by the "decide" preference;
     * both are read only inside LoadAdMobNativeAd.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * The ad currently on screen, or null. Any code that replaces or releases it calls destroy
     * first, and onPause also sets it back to null.
     */
    com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad;
    /**
     * Created in onCreate and read by LoadAdMobNativeAd for the "decide" switch and the ad unit
     * ids, so it has to exist before the first onResume.
     */
    MyPref myPref;
    /**
     * Set to this on every onResume; nothing else in this class reads it.
     */
    public Activity festivals_activity = null;


    /**
     * Plain holder for one list entry; every field stays null until its setter runs. As a
     * non-static inner class, each instance is created through an instance of the activity, which
     * is why onCreate can write new Fest_model() directly.
     */
    public class Fest_model {
        String title;

        public String getTitle() {
            return title;
        }

        String description;

        public String getDescription() {
            return description;
        }

        /**
         * Drawable resource id kept boxed, so it is null if setImage is never called; all fourteen
         * entries built in onCreate set it.
         */
        Integer image;

        public Integer getImage() {
            return image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(Integer image) {
            this.image = image;
        }
    }

    /**
     * Opens DetailedActivity for one entry. The extras use the keys "title", "description" and
     * "image", and the receiving screen has to read exactly these keys; the key is lowercase
     * "description" even though the parameter is named Description.
     */
    @Override
    public void DetailedClick(String title, String Description, Integer image) {
        // An explicit intent: the target class is named directly, so no intent filter lookup
        // decides which screen opens.
        Intent i = new Intent(this,DetailedActivity.class);
        i.putExtra("title",title);
        i.putExtra("description",Description);
        // An Integer argument matches putExtra(String, Serializable) before the int overload,
        // because Java tries reference widening before unboxing, so the id is stored as an Integer
        // object and a null image would be stored as null instead of throwing here.
        i.putExtra("image",image);
        startActivity(i);
    }

    @Override
    public void onClick(View view)
    {
        // Only the back icon is handled; a click from any other view routed to this listener does
        // nothing.
        if (view.getId() == R.id.iv_back) {
            // Runs the same back handling as the system back key.
            onBackPressed();
        }
    }

    /**
     * Decides whether to request an ad, hide the slot, or hand over to the consent flow. With no
     * flags stored every FastSave read returns false, so an online device goes REMOVE_ADS false →
     * online → EEA_USER false → AdsProcess, where GOOGLE_PLAY_STORE_USER_ONLY false hides the
     * slot; an ad is requested only once that last flag has been stored as true.
     */
    private void AdMobConsent() {
        // Checked before the network test, so once REMOVE_ADS is true the slot is hidden without
        // any connectivity check or request.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(MuslimFestivalsActivity.this)) {
                // Users flagged EEA_USER need ADS_CONSENT_SET before an ad is requested; everyone
                // else goes straight to AdsProcess.
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        // This branch calls neither AdsProcess nor HideViews itself, so this
                        // method leaves the slot as it is and any further ad work on this resume
                        // comes from DoConsentProcess.
                        EUGeneralClass.DoConsentProcess(MuslimFestivalsActivity.this, this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                // Offline devices get the slot hidden and no request is made.
                HideViews();
            }
        } else {
            // While REMOVE_ADS stays true, every resume ends here with the slot hidden.
            HideViews();
        }
    }

    private void AdsProcess() {
        // Only a stored true for GOOGLE_PLAY_STORE_USER_ONLY leads to a load; false or a
        // never-stored key hides the slot.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Looks the container up again each time, so it works from any caller, including AdMobConsent
     * before any ad callback has assigned rel_native_ad. GONE also removes the slot's space from
     * the layout, not just its content.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Builds and sends one native ad request. When "decide" is "0" the unit id comes from
     * "adx_native" and the request is an AdManagerAdRequest; for any other value the unit id comes
     * from "ADMOB_native" and a plain AdRequest is sent. A loaded ad reaches onNativeAdLoaded,
     * while a failure reaches only the logging listener.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // equalsIgnoreCase against the default "0" means an unset "decide" takes the first branch,
        // and "1" or any other text takes the second. The same test is repeated further down to
        // pick the request type, so the two checks must stay identical.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            builder = new AdLoader.Builder(MuslimFestivalsActivity.this, myPref.getPref("adx_native",""));
        }else{
            builder = new AdLoader.Builder(MuslimFestivalsActivity.this, myPref.getPref("ADMOB_native", ""));
        }
        // OnLoadedListener implementation.
        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The load callback can arrive after the activity has been destroyed; the
                        // ad is then released at once and no view of the destroyed activity is
                        // touched.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // The slot is made visible here because HideViews, called from onPause or
                        // AdMobConsent, may have set it to GONE earlier.
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);
                        FrameLayout frameLayout =
                                findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        // Inflated with a null parent, so the template root's layout params are
                        // not resolved against the frame; the view is attached to the frame by
                        // addView a few lines below.
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.admob_native_ad_small_template, null);
                        // The view is filled and bound to the ad before it goes on screen; this
                        // call also destroys whichever ad was shown before.
                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Clears any earlier ad view so the frame holds only the newest one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
        // Video assets in the ad start without sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // The options are attached before build(), so the loader built below carries them; options
        // set on the builder after build would not reach it.
        builder.withNativeAdOptions(adOptions);
        // On failure the slot's visibility is left untouched and nothing is retried here; a slot
        // hidden by onPause stays hidden until a later resume loads an ad.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        // The pair "npa" = "1" in the AdMobAdapter extras is the Google Mobile Ads flag for
        // non-personalized ads; the bundle is built on every call but attached only when
        // SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // Must agree with the unit id choice above: the Ad Manager request goes with the
        // "adx_native" unit and the AdMob request with "ADMOB_native".
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                // A new request is built on every load, so a change to SHOW_NON_PERSONALIZE_ADS
                // takes effect on the next resume.
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            // AdManagerAdRequest is a subclass of AdRequest, which is why the same AdLoader.loadAd
            // call accepts either request.
            adLoader.loadAd(admanager_native_ad_request);
        }else{
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Copies one ad's assets into the inflated template and registers each child view with
     * NativeAdView, so the SDK knows which view shows which asset. It first takes over ownership
     * of the ad in ad_mob_native_ad, so that only one ad is alive at a time, then fills the text,
     * the icon and the tertiary line, and binds the ad last.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd,
                                           NativeAdView adView) {
        // Keeps the ad being shown so the lifecycle methods can destroy it. Each successful load
        // destroys and replaces the previous one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;
        // Set other ad assets.
        adView.findViewById(R.id.ad_app_icon).setEnabled(false);
        adView.findViewById(R.id.ad_headline).setEnabled(false);
        adView.findViewById(R.id.ad_body).setEnabled(false);
        adView.findViewById(R.id.tertiary).setEnabled(false);
        // These setters tell NativeAdView which child shows which asset; the casts below read the
        // registered views back through the getters.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The tertiary view is first registered as the advertiser view; the branch below may also
        // register the same view as the store view.
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        // An ad without an icon hides the icon view; with an icon, the drawable is set and both
        // branches set visibility explicitly.
        if (nativeAd.getIcon() == null) {
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.VISIBLE);
        }
        // The tertiary line shows the store when there is no advertiser, otherwise the advertiser.
        String store = "";
        // Example: store "S" with advertiser null gives "S"; store "S" with advertiser "A" skips
        // this branch and gives "A"; store and advertiser both null give "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adView.findViewById(R.id.tertiary));
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
            store = nativeAd.getAdvertiser();
        }
        ((TextView) adView.findViewById(R.id.tertiary)).setText(store);
        // The body view is made visible whatever getBody returned.
        TextView bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setVisibility(View.VISIBLE);
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the result is true only for a non-empty store
     * together with a null or empty advertiser.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is only released if one has been loaded at some point. The field is null when
        // ads are hidden, every load fails, or onPause already released it.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        // The current native ad is released and hidden whenever the activity leaves the
        // foreground. The next onResume requests a new one through AdMobConsent.
        super.onPause();
        // Guarding on the field means HideViews runs only when an ad was actually shown; a slot
        // that never loaded keeps whatever state it had.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            // Clearing the field keeps onDestroy and the next PopulateAdMobNativeAdView from
            // calling destroy on an ad already released here.
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume, not only the first.
        festivals_activity = this;
        // Runs the whole ad decision again on each resume, so after onPause has released the old
        // ad a fresh request is sent; the first call comes right after onCreate.
        AdMobConsent();
    }
    /**
     * Sets up the layout, helpers and back button, builds both entry lists in display order, then
     * chooses one list and attaches the adapter; no ad work happens here, it starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call, here and in the ad methods, which all look up
        // views of this layout.
        setContentView(R.layout.activity_muslim_festivals);

        // Created here so LoadAdMobNativeAd can read "decide" and the unit ids; onCreate always
        // runs before onResume.
        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        // Sets a static flag on EUGeneralHelper to true each time this screen is created; the
        // value is not read in this class.
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        // Clicks on the back icon arrive in onClick of this activity.
        iv_back.setOnClickListener(this);

        rv_festival = findViewById(R.id.rv_festival);
        // Fresh lists on each onCreate, so a recreated activity rebuilds all entries instead of
        // adding to old ones.
        fest_models = new ArrayList<>();
        fest_models = new ArrayList<>();

        // Each entry is built the same way: a new holder, then its title, description and a
        // drawable id. The strings in this first group are Java Unicode escapes, which the
        // compiler turns into the actual characters, so they reach the adapter as ordinary
        // strings.
        Fest_model fest_model1  = new Fest_model();
        fest_model1.setTitle("\u092e\u0941\u0939\u0930\u094d\u0930\u092e - \u0907\u0938\u094d\u0932\u093e\u092e\u093f\u0915 \u0928\u0935 \u0935\u0930\u094d\u0937");
        fest_model1.setDescription("\u091c\u093f\u0938 \u0924\u0930\u0939 \u0938\u0947 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0915\u0948\u0932\u0947\u0902\u0921\u0930 \u0915\u0947 \u0939\u093f\u0938\u093e\u092c \u0938\u0947 \u0928\u092f\u093e \u0938\u093e\u0932 \u091c\u0928\u0935\u0930\u0940 \u092e\u093e\u0939 \u0938\u0947 \u0936\u0941\u0930\u0942 \u0939\u094b\u0924\u093e \u0939\u0948 \u0920\u0940\u0915 \u0909\u0938\u0940 \u0924\u0930\u0940\u0915\u0947 \u0938\u0947 \u0907\u0938\u094d\u0932\u093e\u092e \u0915\u093e \u0928\u092f\u093e \u0935\u0930\u094d\u0937 \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u092e\u093e\u0939 \u0938\u0947 \u0939\u0940 \u0936\u0941\u0930\u0942 \u0939\u094b\u0924\u093e \u0939\u0948. \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0935\u0930\u094d\u0937 \u092f\u093e\u0928\u0940 \u0939\u093f\u091c\u0930\u0940 \u0938\u0928\u094d\u200c \u0915\u093e \u092a\u0939\u0932\u093e \u092e\u0939\u0940\u0928\u093e \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u0939\u0940 \u0939\u0948. \u0959\u093e\u0938 \u092c\u093e\u0924 \u0924\u094b \u092f\u0939 \u0939\u0948 \u0915\u093f \u092f\u0939 \u090f\u0915 \u092e\u0941\u0938\u094d\u0932\u093f\u092e \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u092d\u0940 \u0939\u0948. \u0907\u0938 \u092e\u093e\u0939 \u0915\u094b \u0907\u0938\u094d\u0932\u093e\u092e \u0915\u0947 \u091a\u093e\u0930 \u092a\u0935\u093f\u0924\u094d\u0930 \u092e\u0939\u0940\u0928\u094b\u0902 \u092e\u0947\u0902 \u0936\u0941\u092e\u093e\u0930 \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0947 \u0930\u0938\u0942\u0932 \u0939\u091c\u0930\u0924 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0928\u0947 \u0907\u0938 \u092e\u093e\u0938 \u0915\u094b \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u093e \u092e\u0939\u0940\u0928\u093e \u0915\u0939\u093e \u0939\u0948. \u0938\u093e\u0925 \u0939\u0940 \u0907\u0938 \u092e\u093e\u0938 \u092e\u0947\u0902 \u0930\u094b\u091c\u093e \u0930\u0916\u0928\u0947 \u0915\u0940 \u0916\u093e\u0938 \u092c\u093e\u0924 \u0915\u0940 \u0939\u0948\u0964 \u090f\u0915 \u0915\u093f\u0924\u093e\u092c \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0947 \u0930\u0938\u0942\u0932 \u0939\u091c\u0930\u0924 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0928\u0947 \u0915\u0939\u093e \u0915\u093f \u0930\u092e\u091c\u093e\u0928 \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0938\u092c\u0938\u0947 \u0909\u0924\u094d\u0924\u092e \u0930\u094b\u091c\u0947 \u0935\u0947 \u0939\u0948\u0902, \u091c\u094b \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u092e\u0947\u0902 \u0930\u0916\u0947 \u091c\u093e\u0924\u0947 \u0939\u0948\u0902. \u0907\u0924\u094d\u0924\u093f\u092b\u093e\u0915 \u0915\u0940 \u092c\u093e\u0924 \u092f\u0939 \u0939\u0948 \u0915\u093f \u0906\u091c \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u0915\u093e \u092f\u0939 \u092a\u0939\u0932\u0942 \u0906\u092e \u0932\u094b\u0917\u094b \u0915\u0940 \u0928\u091c\u0930\u094b\u0902 \u0938\u0947 \u0905\u0902\u091c\u093e\u0928 \u0939\u0948 \u0914\u0930 \u0907\u0938 \u092e\u093e\u0939 \u092e\u0947\u0902 \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0940 \u0907\u092c\u093e\u0926\u0924 \u0915\u0930\u0928\u0940 \u091a\u093e\u0939\u093f\u092f\u0947\u0964 \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u0907\u0938\u094d\u0932\u093e\u092e \u0927\u0930\u094d\u092e \u092e\u0947\u0902 \u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0915\u0930\u0928\u0947 \u0935\u093e\u0932\u0947 \u0932\u094b\u0917\u094b\u0902 \u0915\u093e \u090f\u0915 \u092a\u094d\u0930\u092e\u0941\u0916 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0939\u0948\u0964 \u0907\u0938 \u092e\u0939\u093f\u0928\u0947 \u0915\u0940 \u092c\u0939\u0941\u0924 \u0935\u093f\u0936\u0947\u0937\u0924\u093e \u0914\u0930 \u092e\u0939\u0924\u094d\u0935 \u0939\u0948. \u0907\u092c\u094d\u0928\u0947 \u0905\u092c\u094d\u092c\u093e\u0938 \u0915\u0947 \u092e\u0941\u0924\u093e\u092c\u093f\u0915 \u0939\u091c\u0930\u0924 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0928\u0947 \u0915\u0939\u093e \u0915\u093f \u091c\u093f\u0938\u0928\u0947 \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u0915\u0940 9 \u0924\u093e\u0930\u0940\u0916 \u0915\u093e \u0930\u094b\u091c\u093e \u0930\u0916\u093e, \u0909\u0938\u0915\u0947 \u0926\u094b \u0938\u093e\u0932 \u0915\u0947 \u0917\u0941\u0928\u093e\u0939 \u092e\u093e\u092b \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902 \u0924\u0925\u093e \u092e\u0941\u0939\u0930\u094d\u0930\u092e \u0915\u0947 \u090f\u0915 \u0930\u094b\u091c\u0947 \u0915\u093e \u0938\u0935\u093e\u092c 30 \u0930\u094b\u091c\u094b\u0902 \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092e\u093f\u0932\u0924\u093e \u0939\u0948.");
        // The image ids f1 to f7 appear in the same order in both lists, so position i shows the
        // same picture whichever list is chosen.
        fest_model1.setImage(R.drawable.f1_muharram);

        Fest_model fest_model2  = new Fest_model();
        fest_model2.setTitle("\u0908\u0926-\u092e\u093f\u0932\u093e\u0926-\u0909\u0928-\u0928\u092c\u0940");
        fest_model2.setDescription("\u0938\u093e\u0932 \u0915\u0947 12 \u092e\u0939\u0940\u0928\u094b\u0902 \u092e\u0947\u0902 \u0935\u0948\u0938\u0947 \u0924\u094b \u0939\u0930 \u092e\u093e\u0939 \u0915\u094b\u0908 \u0928 \u0915\u094b\u0908 \u092e\u0941\u0938\u094d\u0932\u093f\u092e \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u092e\u0928\u093e\u092f\u093e \u0939\u0940 \u091c\u093e\u0924\u093e \u0939\u0948, \u0932\u0947\u0915\u093f\u0928 \u0930\u092c\u0940-\u0909\u0932-\u0905\u0935\u094d\u0935\u0932 \u092e\u093e\u0939 \u0915\u0940 \u091a\u093e\u0901\u0926 \u0915\u0940 12 \u0924\u093e\u0930\u0940\u0916 \u0915\u094b \u092e\u0928\u093e\u092f\u0947 \u091c\u093e\u0928\u0947 \u0935\u093e\u0932\u093e \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u092f\u093e\u0928\u0940 \u0908\u0926-\u092e\u093f\u0932\u093e\u0926-\u0909\u0928-\u0928\u092c\u0940 (\u092c\u093e\u0930\u093e\u0935\u092b\u093e\u0924) \u0905\u0928\u094d\u092f \u0924\u094d\u092f\u094b\u0939\u093e\u0930\u094b\u0902 \u0938\u0947 \u0905\u092b\u091c\u0932 (\u0916\u093e\u0938) \u092e\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0907\u0938\u0915\u093e \u0915\u093e\u0930\u0923 \u092f\u0939 \u0939\u0948 \u0915\u093f \u0907\u0938 \u092e\u093e\u0939 \u0915\u0940 \u091a\u093e\u0901\u0926 \u0915\u0940 12 \u0924\u093e\u0930\u0940\u0916 \u0915\u094b \u0907\u0938\u094d\u0932\u093e\u092e \u092e\u091c\u0939\u092c \u0915\u0947 \u092c\u093e\u0928\u0940 \u0939\u091c\u0930\u0924 \u092e\u094b\u0939\u092e\u094d\u092e\u0926 \u0938\u093e\u0939\u092c \u0915\u0940 \u092a\u0948\u0926\u093e\u0907\u0936 \u0939\u0941\u0908 \u0914\u0930 \u0907\u0938\u0940 \u0930\u092c\u0940 \u0909\u0932 \u0905\u0935\u094d\u0935\u0932 \u0915\u094b \u0906\u092a \u0907\u0938 \u0926\u0941\u0928\u093f\u092f\u093e \u0938\u0947 \u0930\u0941\u0916\u0938\u0924 \u092d\u0940 \u0939\u0941\u090f\u0964 \u0908\u0926-\u092e\u093f\u0932\u093e\u0926-\u0909\u0928-\u0928\u092c\u0940 \u0907\u0938\u094d\u0932\u093e\u092e \u0927\u0930\u094d\u092e \u0915\u0947 \u092e\u093e\u0928\u0928\u0947 \u0935\u093e\u0932\u094b\u0902 \u092e\u0947\u0902 \u090f\u0915 \u092a\u094d\u0930\u092e\u0941\u0916 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0939\u0948\u0964 \u0907\u0938 \u0936\u092c\u094d\u0926 \u0915\u093e \u092e\u0942\u0932 \u092e\u094c\u0932\u093f\u0926 (Mawlid) \u0939\u0948 \u091c\u093f\u0938\u0915\u093e \u0905\u0930\u094d\u0925 \u0905\u0930\u092c\u0940 \u092e\u0947\u0902 \"\u091c\u0928\u094d\u092e\" \u0939\u0948\u0964 \u0905\u0930\u092c\u0940 \u092d\u093e\u0937\u093e \u092e\u0947\u0902 '\u092e\u094c\u0932\u093f\u0926-\u0909\u0928-\u0928\u092c\u0940' (\u0645\u064e\u0648\u0644\u0650\u062f \u0627\u0644\u0646\u064e\u0651\u0628\u0650\u064a) \u0915\u093e \u092e\u0924\u0932\u092c \u0939\u0948 \u0939\u091c\u093c\u0930\u0924 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0915\u093e \u091c\u0928\u094d\u092e \u0926\u093f\u0928 \u0939\u0948\u0964");
        fest_model2.setImage(R.drawable.f2_milad_un_nabi);

        Fest_model fest_model3  = new Fest_model();
        fest_model3.setTitle("\u0936\u092c-\u090f-\u092e\u0947\u0930\u093e\u091c");
        fest_model3.setDescription("\u0936\u092c-\u090f-\u092e\u0947\u0930\u093e\u091c \u0905\u0925\u0935\u093e \u0936\u092c\u0947 \u092e\u0947\u0930\u093e\u091c \u090f\u0915 \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0939\u0948 \u091c\u094b \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0915\u0948\u0932\u0947\u0902\u0921\u0930 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0930\u091c\u092c \u0915\u0947 \u092e\u093e\u0939 (\u0938\u093e\u0924\u0935\u093e\u0901 \u092e\u0939\u0940\u0928\u093e) \u092e\u0947\u0902 27\u0935\u0940\u0902 \u0924\u093f\u0925\u093f \u0915\u094b \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0907\u0938\u0947 \u0906\u0930\u094b\u0939\u0923 \u0915\u0940 \u0930\u093e\u0924\u094d\u0930\u093f \u0915\u0947 \u0930\u0942\u092a \u092e\u0947\u0902 \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092e\u093e\u0928\u094d\u092f\u0924\u093e\u0913\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u0940 \u0930\u093e\u0924, \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0938\u093e\u0939\u092c \u090f\u0915 \u0926\u0948\u0935\u0940\u092f \u091c\u093e\u0928\u0935\u0930 \u092c\u0941\u0930\u094d\u0930\u093e\u0915 \u092a\u0930 \u092c\u0948\u0920 \u0915\u0930 \u0938\u093e\u0924\u094b\u0902 \u091c\u0928\u094d\u0928\u0924\u094b\u0902 \u0915\u093e \u092d\u094d\u0930\u092e\u0923 \u0915\u093f\u092f\u093e \u0925\u093e\u0964 \u0905\u0932\u094d\u0932\u093e\u0939 \u0938\u0947 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0938\u093e\u0939\u092c \u0915\u0947 \u092e\u0941\u0932\u093e\u0915\u093c\u093e\u0924 \u0915\u0940 \u0907\u0938 \u0930\u093e\u0924 \u0915\u094b \u0935\u093f\u0936\u0947\u0937 \u0928\u092e\u093e\u091c, \u0926\u0941\u0906 \u0914\u0930 \u0930\u094b\u091c\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092e\u0938\u094d\u091c\u093f\u0926\u094b\u0902 \u092e\u0947\u0902 \u0938\u091c\u093e\u0935\u091f \u0915\u0940 \u091c\u093e\u0924\u0940 \u0939\u0948 \u0924\u0925\u093e \u0930\u094c\u0936\u0928\u0940 \u0915\u0940 \u091c\u093e\u0924\u0940 \u0939\u0948\u0902. \u092e\u0947\u0930\u093e\u091c \u0915\u0947 \u0926\u094b \u092d\u093e\u0917 \u0939\u0948\u0902, \u092a\u094d\u0930\u0925\u092e \u092d\u093e\u0917 \u0915\u094b \u0907\u0938\u0930\u093e \u0914\u0930 \u0926\u0942\u0938\u0930\u0947 \u0915\u094b \u092e\u0947\u0930\u093e\u091c \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948, \u0932\u0947\u0915\u093f\u0928 \u0938\u093e\u0930\u094d\u0935\u091c\u0928\u093f\u0915 \u092a\u094d\u0930\u092f\u094b\u0917 \u092e\u0947\u0902 \u0926\u094b\u0928\u094b\u0902 \u0939\u0940 \u0915\u094b \u092e\u0947\u0930\u093e\u091c \u0915\u0947 \u0928\u093e\u092e \u0938\u0947 \u092f\u093e\u0926 \u0915\u0930 \u0932\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964");
        fest_model3.setImage(R.drawable.f3_shab_e_meraj);

        Fest_model fest_model4  = new Fest_model();
        fest_model4.setTitle("\u0936\u092c-\u090f-\u092c\u0930\u093e\u0924");
        fest_model4.setDescription("\u092a\u093f\u091b\u0932\u0947 \u0938\u093e\u0932 \u0915\u093f\u090f \u0917\u090f \u0915\u0930\u094d\u092e\u094b\u0902 \u0915\u093e \u0932\u0947\u0916\u093e-\u091c\u094b\u0916\u093e \u0924\u0948\u092f\u093e\u0930 \u0915\u0930\u0928\u0947 \u0914\u0930 \u0906\u0928\u0947 \u0935\u093e\u0932\u0947 \u0938\u093e\u0932 \u0915\u0940 \u0924\u0915\u0926\u0940\u0930 \u0924\u092f \u0915\u0930\u0928\u0947 \u0935\u093e\u0932\u0940 \u0907\u0938 \u0930\u093e\u0924 \u0915\u094b \u0936\u092c-\u090f-\u092c\u0930\u093e\u0924 \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0915\u0948\u0932\u0947\u0902\u0921\u0930 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u092f\u0939 \u0930\u093e\u0924 \u0938\u093e\u0932 \u092e\u0947\u0902 \u090f\u0915 \u092c\u093e\u0930 \u0936\u093e\u092c\u093e\u0928 \u092e\u0939\u0940\u0928\u0947 \u0915\u0940 14 \u0924\u093e\u0930\u0940\u0916 \u0915\u094b \u0938\u0942\u0930\u094d\u092f\u093e\u0938\u094d\u0924 \u0915\u0947 \u092c\u093e\u0926 \u0936\u0941\u0930\u0942 \u0939\u094b\u0924\u0940 \u0939\u0948\u0964 \u092e\u0941\u0938\u0932\u092e\u093e\u0928\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939 \u0930\u093e\u0924 \u092c\u0947\u0939\u0926 \u092b\u091c\u093c\u0940\u0932\u0924 (\u092e\u0939\u093f\u092e\u093e) \u0915\u0940 \u0930\u093e\u0924 \u092e\u093e\u0928\u0940\u091c\u093e\u0924\u0940 \u0939\u0948, \u0907\u0938 \u0926\u093f\u0928 \u0935\u093f\u0936\u094d\u0935 \u0915\u0947 \u0938\u093e\u0930\u0947 \u092e\u0941\u0938\u0932\u092e\u093e\u0928 \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0940 \u0907\u092c\u093e\u0926\u0924 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964 \u0935\u0947 \u0926\u0941\u0906\u090f\u0902 \u092e\u093e\u0902\u0917\u0924\u0947 \u0939\u0948\u0902 \u0914\u0930 \u0905\u092a\u0928\u0947 \u0917\u0941\u0928\u093e\u0939\u094b\u0902 \u0915\u0940 \u0924\u094c\u092c\u093e \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964 \u092f\u0939 \u0905\u0930\u092c \u092e\u0947\u0902 \u0932\u0948\u0932\u0924\u0941\u0932 \u092c\u0930\u093e\u0939 \u092f\u093e \u0932\u0948\u0932\u0924\u0941\u0928 \u0928\u093f\u0938\u092b\u0947 \u092e\u0940\u0928 \u0936\u093e\u092c\u093e\u0928 \u0915\u0947 \u0928\u093e\u092e \u0938\u0947 \u091c\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u092f\u0939 \u0936\u092c-\u090f-\u092c\u093e\u0930\u093e\u0924 \u0915\u0947 \u0928\u093e\u092e \u0938\u0947 \u092d\u093e\u0930\u0924, \u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928, \u092c\u093e\u0902\u0917\u094d\u0932\u093e\u0926\u0947\u0936, \u0908\u0930\u093e\u0928, \u0905\u092b\u093c\u0917\u093c\u093e\u0928\u093f\u0938\u094d\u0924\u093e\u0928 \u0914\u0930 \u0928\u0947\u092a\u093e\u0932 \u092e\u0947\u0902 \u091c\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964");
        fest_model4.setImage(R.drawable.f4_shab_e_barat);

        Fest_model fest_model5  = new Fest_model();
        fest_model5.setTitle("\u0930\u092e\u091c\u093c\u093e\u0928");
        fest_model5.setDescription("\u0930\u092e\u091c\u093c\u093e\u0928 \u092f\u093e \u0930\u092e\u0926\u093e\u0928 \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0915\u0948\u0932\u0947\u0923\u094d\u0921\u0930 \u0915\u093e \u0928\u0935\u093e\u0902 \u092e\u0939\u0940\u0928\u093e \u0939\u0948\u0964 \u092e\u0941\u0938\u094d\u0932\u093f\u092e \u0938\u092e\u0941\u0926\u093e\u092f \u0907\u0938 \u092e\u0939\u0940\u0928\u0947 \u0915\u094b \u092a\u0930\u092e \u092a\u0935\u093f\u0924\u094d\u0930 \u092e\u093e\u0928\u0924\u093e \u0939\u0948\u0964 \u092e\u0941\u0938\u0932\u092e\u093e\u0928\u094b\u0902 \u0915\u0947 \u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938 \u092e\u0939\u0940\u0928\u0947 \u0915\u0940 \u0968\u096d\u0935\u0940\u0902 \u0930\u093e\u0924 \u0936\u092c-\u090f-\u0915\u093c\u0926\u094d\u0930 \u0915\u094b \u0915\u093c\u0941\u0930\u093e\u0928 \u0915\u093e \u0928\u0941\u091c\u093c\u0942\u0932 (\u0905\u0935\u0924\u0930\u0923) \u0939\u0941\u0906\u0964 \u0907\u0938\u0940 \u0932\u093f\u092f\u0947, \u0907\u0938 \u092e\u0939\u0940\u0928\u0947 \u092e\u0947\u0902 \u0915\u093c\u0941\u0930\u093e\u0928 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u092a\u0922\u0928\u093e \u092a\u0941\u0923\u094d\u092f\u0915\u093e\u0930\u094d\u092f \u092e\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0924\u0930\u093e\u0935\u0940\u0939 \u0915\u0940 \u0928\u092e\u093e\u091c\u093c \u092e\u0947\u0902 \u092e\u0939\u0940\u0928\u093e \u092d\u0930 \u0915\u0941\u0930\u093e\u0928 \u0915\u093e \u092a\u0920\u0928 \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u091c\u093f\u0938 \u0938\u0947 \u0915\u093c\u0941\u0930\u093e\u0928 \u092a\u0922\u0928\u093e \u0928 \u0906\u0928\u0947 \u0935\u093e\u0932\u094b\u0902 \u0915\u094b \u0915\u093c\u0941\u0930\u093e\u0928 \u0938\u0941\u0928\u0928\u0947 \u0915\u093e \u0905\u0935\u0915\u093e\u0936 \u091c\u093c\u0930\u0942\u0930 \u092e\u093f\u0932\u0924\u093e \u0939\u0948\u0964 \u0930\u092e\u091c\u093e\u0928 \u0915\u093e \u092e\u0939\u0940\u0928\u093e \u0915\u092d\u0940 \u0968\u096f \u0926\u093f\u0928 \u0915\u093e \u0924\u094b \u0915\u092d\u0940 \u0969\u0966 \u0926\u093f\u0928 \u0915\u093e \u0939\u094b\u0924\u093e \u0939\u0948\u0964 \u0907\u0938 \u092e\u0939\u0940\u0928\u0947 \u092e\u0947\u0902 \u0909\u092a\u0935\u093e\u0938 \u0930\u0916\u0924\u0947 \u0939\u0948\u0902\u0964 \u0909\u092a\u0935\u093e\u0938 \u0915\u094b \u0905\u0930\u092c\u0940 \u092e\u0947\u0902 \"\u0938\u094c\u092e\", \u0907\u0938\u0940 \u0932\u093f\u092f\u0947 \u0907\u0938 \u092e\u093e\u0938 \u0915\u094b \u0905\u0930\u092c\u0940 \u092e\u0947\u0902 \u092e\u093e\u0939-\u090f-\u0938\u093f\u092f\u093e\u092e \u092d\u0940 \u0915\u0939\u0924\u0947 \u0939\u0948\u0902\u0964 \u092b\u093c\u093e\u0930\u0938\u0940 \u092e\u0947\u0902 \u0909\u092a\u0935\u093e\u0938 \u0915\u094b \u0930\u094b\u091c\u093c\u093e \u0915\u0939\u0924\u0947 \u0939\u0948\u0902\u0964 \u092d\u093e\u0930\u0924 \u0915\u0947 \u092e\u0941\u0938\u0932\u093f\u092e \u0938\u092e\u0941\u0926\u093e\u092f \u092a\u0930 \u092b\u093c\u093e\u0930\u0938\u0940 \u092a\u094d\u0930\u092d\u093e\u0935 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u0939\u094b\u0928\u0947 \u0915\u0947 \u0915\u093e\u0930\u0923 \u0909\u092a\u0935\u093e\u0938 \u0915\u0947 \u092b\u093c\u093e\u0930\u0938\u0940 \u0936\u092c\u094d\u0926 \"\u0930\u094b\u091c\u0947\" \u0939\u0940 \u0909\u092a\u092f\u094b\u0917 \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0930\u094b\u091c\u0947 \u0915\u0947 \u0926\u093f\u0928 \u0938\u0942\u0930\u094d\u092f\u094b\u0926\u092f \u0938\u0947 \u092a\u0939\u0932\u0947 \u0915\u0941\u091b \u0916\u093e \u0932\u0947\u0924\u0947 \u0939\u0948\u0902 \u091c\u093f\u0938\u0947 \u0938\u0939\u0930\u0940 \u0915\u0939\u0924\u0947 \u0939\u0948\u0902\u0964 \u0926\u093f\u0928 \u092d\u0930 \u0928 \u0915\u0941\u091b \u0916\u093e\u0924\u0947 \u0939\u0948\u0902 \u0928 \u092a\u0940\u0924\u0947 \u0939\u0948\u0902\u0964 \u0936\u093e\u092e \u0915\u094b \u0938\u0942\u0930\u094d\u092f\u093e\u0938\u094d\u0924\u092e\u092f \u0915\u0947 \u092c\u093e\u0926 \u0930\u094b\u091c\u093c\u093e \u0916\u094b\u0932 \u0915\u0930 \u0916\u093e\u0924\u0947 \u0939\u0948\u0902 \u091c\u093f\u0938\u0947 \u0907\u092b\u093c\u094d\u0924\u093e\u0930\u0940 \u0915\u0939\u0924\u0947 \u0939\u0948\u0902\u0964");
        fest_model5.setImage(R.drawable.f5_ramadan);

        Fest_model fest_model6  = new Fest_model();
        fest_model6.setTitle("\u0908\u0926-\u0909\u0932-\u092b\u093f\u0924\u0930-(\u092e\u0940\u0920\u0940 \u0908\u0926)");
        fest_model6.setDescription("\u092e\u0941\u0938\u094d\u0932\u092e\u093e\u0928 \u0930\u092e\u091c\u093c\u093e\u0928 \u0909\u0932-\u092e\u0941\u092c\u093e\u0930\u0915 \u0915\u0947 \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u090f\u0915 \u092e\u091c\u093c\u0939\u092c\u0940 \u0916\u093c\u0941\u0936\u0940 \u0915\u093e \u0924\u094d\u092f\u094b\u0939\u0930 \u092e\u0928\u093e\u0924\u0947 \u0939\u0948\u0902 \u091c\u093f\u0938\u0947 \u0908\u0926 \u0909\u0932-\u092b\u093c\u093f\u0924\u0930 \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948. \u0908\u0926 \u0909\u0932-\u092b\u093c\u093f\u0924\u0930 \u0907\u0938\u094d\u0932\u093e\u092e\u0940 \u0915\u0948\u0932\u0947\u0923\u094d\u0921\u0930 \u0915\u0947 \u0926\u0938\u0935\u0947\u0902 \u092e\u0939\u0940\u0928\u0947 \u0936\u0935\u094d\u0935\u093e\u0932 \u0915\u0947 \u092a\u0939\u0932\u0947 \u0926\u093f\u0928 \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u092e\u0941\u0938\u0932\u092e\u093e\u0928\u094b\u0902 \u0915\u093e \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0908\u0926 \u092e\u0942\u0932 \u0930\u0942\u092a \u0938\u0947 \u092d\u093e\u0908\u091a\u093e\u0930\u0947 \u0915\u094b \u092c\u0922\u093c\u093e\u0935\u093e \u0926\u0947\u0928\u0947 \u0935\u093e\u0932\u093e \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0939\u0948\u0964 \u0907\u0938 \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0915\u094b \u0938\u092d\u0940 \u0906\u092a\u0938 \u092e\u0947\u0902 \u092e\u093f\u0932 \u0915\u0947 \u092e\u0928\u093e\u0924\u0947 \u0939\u0948 \u0914\u0930 \u0916\u0941\u0926\u093e \u0938\u0947 \u0938\u0941\u0916-\u0936\u093e\u0902\u0924\u093f \u0914\u0930 \u092c\u0930\u0915\u094d\u0915\u0924 \u0915\u0947 \u0932\u093f\u090f \u0926\u0941\u0906\u090f\u0902 \u092e\u093e\u0902\u0917\u0924\u0947 \u0939\u0948\u0902\u0964 \u092a\u0942\u0930\u0947 \u0935\u093f\u0936\u094d\u0935 \u092e\u0947\u0902 \u0908\u0926 \u0915\u0940 \u0916\u0941\u0936\u0940 \u092a\u0942\u0930\u0947 \u0939\u0930\u094d\u0937 \u0914\u0930 \u0909\u0932\u094d\u0932\u093e\u0938 \u0938\u0947 \u092e\u0928\u093e\u0908 \u091c\u093e\u0924\u0940 \u0939\u0948. \u092e\u0941\u0938\u0932\u092e\u093e\u0928\u094b\u0902 \u0915\u093e \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0908\u0926 \u0930\u092e\u091c\u093c\u093e\u0928 \u0915\u093e \u091a\u093e\u0902\u0926 \u0921\u0942\u092c\u0928\u0947 \u0914\u0930 \u0908\u0926 \u0915\u093e \u091a\u093e\u0902\u0926 \u0928\u091c\u093c\u0930 \u0906\u0928\u0947 \u092a\u0930 \u0909\u0938\u0915\u0947 \u0905\u0917\u0932\u0947 \u0926\u093f\u0928 \u091a\u093e\u0902\u0926 \u0915\u0940 \u092a\u0939\u0932\u0940 \u0924\u093e\u0930\u0940\u0916\u093c \u0915\u094b \u092e\u0928\u093e\u0908 \u091c\u093e\u0924\u0940 \u0939\u0948\u0964 \u0907\u0938\u0932\u093e\u092e\u0940 \u0938\u093e\u0932 \u092e\u0947\u0902 \u0926\u094b \u0908\u0926\u094b\u0902 \u092e\u0947\u0902 \u0938\u0947 \u092f\u0939 \u090f\u0915 \u0939\u0948 (\u0926\u0942\u0938\u0930\u093e \u0908\u0926 \u0909\u0932 \u091c\u0941\u0939\u093e \u092f\u093e \u092c\u0915\u094d\u0930\u093f\u0926 \u0915\u0939\u0932\u093e\u0924\u093e \u0939\u0948)\u0964 \u092a\u0939\u0932\u093e \u0908\u0926 \u0909\u0932-\u092b\u093c\u093f\u0924\u0930 \u092a\u0948\u0917\u092e\u094d\u092c\u0930 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0928\u0947 \u0938\u0928 624 \u0908\u0938\u0935\u0940 \u092e\u0947\u0902 \u091c\u0902\u0917-\u090f-\u092c\u0926\u0930 \u0915\u0947 \u092c\u093e\u0926 \u092e\u0928\u093e\u092f\u093e \u0925\u093e \u091c\u093e\u0924\u0940 \u0939\u0948\u0964 \u0909\u092a\u0935\u093e\u0938 \u0915\u0940 \u0938\u092e\u093e\u092a\u094d\u0924\u093f \u0915\u0940 \u0916\u0941\u0936\u0940 \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0907\u0938 \u0908\u0926 \u092e\u0947\u0902 \u092e\u0941\u0938\u0932\u092e\u093e\u0928 \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u093e \u0936\u0941\u0915\u094d\u0930\u093f\u092f\u093e \u0905\u0926\u093e \u0907\u0938\u0932\u093f\u090f \u092d\u0940 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0915\u093f \u0909\u0928\u094d\u0939\u094b\u0902\u0928\u0947 \u092e\u0939\u0940\u0928\u0947 \u092d\u0930 \u0915\u0947 \u0909\u092a\u0935\u093e\u0938 \u0930\u0916\u0928\u0947 \u0915\u0940 \u0936\u0915\u094d\u0924\u093f \u0926\u0940\u0964 \u0908\u0926 \u0915\u0947 \u0926\u094c\u0930\u093e\u0928 \u092c\u0922\u093c\u093f\u092f\u093e \u0916\u093e\u0928\u0947 \u0915\u0947 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0928\u090f \u0915\u092a\u0921\u093c\u0947 \u092d\u0940 \u092a\u0939\u0928\u0947 \u091c\u093e\u0924\u0947 \u0939\u0948\u0902 \u0914\u0930 \u092a\u0930\u093f\u0935\u093e\u0930 \u0914\u0930 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0915\u0947 \u092c\u0940\u091a \u0924\u094b\u0939\u092b\u093c\u094b\u0902 \u0915\u093e \u0906\u0926\u093e\u0928-\u092a\u094d\u0930\u0926\u093e\u0928 \u0939\u094b\u0924\u093e \u0939\u0948\u0964 \u0938\u093f\u0935\u0948\u092f\u093e \u0907\u0938 \u0924\u094d\u092f\u094b\u0939\u093e\u0930 \u0915\u0940 \u0938\u092c\u0938\u0947 \u091c\u0930\u0942\u0930\u0940 \u0916\u093e\u0926\u094d\u092f \u092a\u0926\u093e\u0930\u094d\u0925 \u0939\u0948 \u091c\u093f\u0938\u0947 \u0938\u092d\u0940 \u092c\u0921\u093c\u0947 \u091a\u093e\u0935 \u0938\u0947 \u0916\u093e\u0924\u0947 \u0939\u0948\u0902\u0964 \u0907\u0938 \u0908\u0926 \u092e\u0947\u0902 \u092e\u0941\u0938\u0932\u092e\u093e\u0928 30 \u0926\u093f\u0928\u094b\u0902 \u0915\u0947 \u092c\u093e\u0926 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0926\u093f\u0928 \u092e\u0947\u0902 \u0916\u093e\u0928\u093e \u0916\u093e\u0924\u0947 \u0939\u0948\u0902\u0964 \u0908\u0926 \u0915\u0947 \u0926\u093f\u0928 \u092e\u0938\u094d\u091c\u093f\u0926\u094b\u0902 \u092e\u0947\u0902 \u0938\u0941\u092c\u0939 \u0915\u0940 \u092a\u094d\u0930\u093e\u0930\u094d\u0925\u0928\u093e \u0938\u0947 \u092a\u0939\u0932\u0947 \u0939\u0930 \u092e\u0941\u0938\u0932\u092e\u093e\u0928 \u0915\u093e \u092b\u093c\u0930\u094d\u091c\u093c \u0939\u0948 \u0915\u093f \u0935\u094b \u0926\u093e\u0928 \u092f\u093e \u092d\u093f\u0915\u094d\u0937\u093e \u0926\u0947\u0964 \u0907\u0938 \u0926\u093e\u0928 \u0915\u094b \u091c\u093c\u0915\u093e\u0924 \u0909\u0932-\u092b\u093c\u093f\u0924\u0930 \u0915\u0939\u0924\u0947 \u0939\u0948\u0902");
        fest_model6.setImage(R.drawable.f6_eid_ul_fitr);

        Fest_model fest_model7  = new Fest_model();
        fest_model7.setTitle("\u0908\u0926-\u0909\u0932-\u0905\u091c\u0939\u093e (\u092c\u0915\u0930\u0940\u0926)");
        fest_model7.setDescription("\u0907\u0938\u094d\u0932\u093e\u092e \u0927\u0930\u094d\u092e \u092e\u0947\u0902 \u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0915\u0930\u0928\u0947 \u0935\u093e\u0932\u0947 \u0932\u094b\u0917\u094b\u0902 \u0915\u093e \u090f\u0915 \u092a\u094d\u0930\u092e\u0941\u0916 \u0924\u094d\u092f\u094b\u0939\u0930 \u0939\u0948\u0964 \u0930\u092e\u091c\u093e\u0928 \u0915\u0947 \u092a\u0935\u093f\u0924\u094d\u0930 \u092e\u0939\u0940\u0928\u0947 \u0915\u0940 \u0938\u092e\u093e\u092a\u094d\u0924\u093f \u0915\u0947 \u0932\u0917\u092d\u0917 70 \u0926\u093f\u0928\u094b\u0902 \u092c\u093e\u0926 \u0907\u0938\u0947 \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0907\u0938\u094d\u0932\u093e\u092e\u093f\u0915 \u092e\u093e\u0928\u094d\u092f\u0924\u093e \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0930\u093e\u0939\u093f\u092e \u0905\u092a\u0928\u0947 \u092a\u0941\u0924\u094d\u0930 \u0939\u091c\u0930\u0924 \u0907\u0938\u094d\u092e\u093e\u0907\u0932 \u0915\u094b \u0907\u0938\u0940 \u0926\u093f\u0928 \u0916\u0941\u0926\u093e \u0915\u0947 \u0939\u0941\u0915\u094d\u092e \u092a\u0930 \u0916\u0941\u0926\u093e \u0915\u093f \u0930\u093e\u0939 \u092e\u0947\u0902 \u0915\u0941\u0930\u094d\u092c\u093e\u0928 \u0915\u0930\u0928\u0947 \u091c\u093e \u0930\u0939\u0947 \u0925\u0947, \u0924\u094b \u0905\u0932\u094d\u0932\u093e\u0939 \u0928\u0947 \u0909\u0938\u0915\u0947 \u092a\u0941\u0924\u094d\u0930 \u0915\u094b \u091c\u0940\u0935\u0928\u0926\u093e\u0928 \u0926\u0947 \u0926\u093f\u092f\u093e \u091c\u093f\u0938\u0915\u0940 \u092f\u093e\u0926 \u092e\u0947\u0902 \u092f\u0939 \u092a\u0930\u094d\u0935 \u092e\u0928\u093e\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948. \u0907\u0938 \u0926\u093f\u0928 \u091c\u093e\u0928\u0935\u0930 \u0915\u0940 \u0915\u0941\u0930\u094d\u092c\u093e\u0928\u0940 \u0926\u0947\u0928\u093e \u090f\u0915 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u092a\u094d\u0930\u0924\u0940\u0915\u093e\u0924\u094d\u092e\u0915 \u0915\u0941\u0930\u094d\u092c\u093e\u0928\u0940 \u0939\u0948\u0964 \u0939\u091c \u0914\u0930 \u0909\u0938\u0915\u0947 \u0938\u093e\u0925 \u091c\u0941\u0921\u093c\u0940 \u0939\u0941\u0908 \u092a\u0926\u094d\u0927\u0924\u093f \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0930\u093e\u0939\u0940\u092e \u0914\u0930 \u0909\u0928\u0915\u0947 \u092a\u0930\u093f\u092c\u093e\u0930 \u0926\u094d\u0935\u093e\u0930\u093e \u0915\u093f\u090f \u0917\u092f\u0947 \u0915\u093e\u0930\u094d\u092f\u094b \u0915\u094b \u092a\u094d\u0930\u0924\u0940\u0915\u093e\u0924\u094d\u092e\u0915 \u0924\u094c\u0930 \u092a\u0930 \u0926\u094b\u0939\u0930\u093e\u0928\u0947 \u0915\u093e \u0928\u093e\u092e \u0939\u0948\u0964 \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0930\u093e\u0939\u0940\u092e \u0915\u0947 \u092a\u0930\u093f\u0935\u093e\u0930 \u092e\u0947\u0902 \u0909\u0928\u0915\u0940 \u092a\u0924\u094d\u0928\u0940 \u0939\u093e\u091c\u0930\u093e \u0914\u0930 \u092a\u0941\u0924\u094d\u0930 \u0907\u0938\u094d\u092e\u093e\u0907\u0932 \u0925\u0947\u0964\u092e\u093e\u0928\u094d\u092f\u0924\u093e \u0939\u0948 \u0915\u093f \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0930\u093e\u0939\u0940\u092e \u0928\u0947 \u090f\u0915 \u0938\u094d\u0935\u092a\u094d\u0928 \u0926\u0947\u0916\u093e \u0925\u093e \u091c\u093f\u0938\u092e\u0947 \u092c\u0939 \u0905\u092a\u0928\u0947 \u092a\u0941\u0924\u094d\u0930 \u0907\u0938\u094d\u092e\u093e\u0907\u0932 \u0915\u0940 \u0915\u0941\u0930\u094d\u092c\u093e\u0928\u0940 \u0926\u0947 \u0930\u0939\u0947 \u0925\u0947 \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0930\u093e\u0939\u0940\u092e \u0905\u092a\u0928\u0947 \u0926\u0938 \u0935\u0930\u094d\u0937\u0940\u092f \u092a\u0941\u0924\u094d\u0930 \u0907\u0938\u094d\u092e\u093e\u0907\u0932 \u0915\u094b \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0940 \u0930\u093e\u0939 \u092a\u0930 \u0915\u0941\u0930\u094d\u092c\u093e\u0928 \u0915\u0930\u0928\u0947 \u0928\u093f\u0915\u0932 \u092a\u0921\u093c\u0947\u0964 \u0939\u0926\u0940\u0938\u094b\u0902 \u092e\u0947\u0902 \u0906\u0924\u093e \u0939\u0948 \u0915\u093f \u0905\u0932\u094d\u0932\u093e\u0939 \u0928\u0947 \u0905\u092a\u0928\u0947 \u092b\u0930\u093f\u0936\u094d\u0924\u094b \u0915\u094b \u092d\u0947\u091c\u0915\u0930 \u0907\u0938\u094d\u092e\u093e\u0907\u0932 \u0915\u0940 \u091c\u0917\u0939 \u090f\u0915 \u091c\u093e\u0928\u0935\u0930 \u0915\u0940 \u0915\u0941\u0930\u094d\u092c\u093e\u0928\u0940 \u0915\u0930\u0928\u0947 \u0915\u094b \u0915\u0939\u093e\u0964");
        fest_model7.setImage(R.drawable.f7_eid_ul_zuha);

        // Insertion order is the display order: the first entry added sits at position 0 at the
        // top of the list.
        fest_models.add(fest_model1);
        fest_models.add(fest_model2);
        fest_models.add(fest_model3);
        fest_models.add(fest_model4);
        fest_models.add(fest_model5);
        fest_models.add(fest_model6);
        fest_models.add(fest_model7);


        // The names run from fest_model7_en to fest_model13_en; this is the first English entry,
        // paired with fest_model1 by position and image.
        Fest_model fest_model7_en  = new Fest_model();
        fest_model7_en.setTitle("MUHARRAM");
        // The "\r\n" inside the text splits the description into two paragraphs; the + joins two
        // string literals into one constant at compile time.
        fest_model7_en.setDescription("This is the Muslim festival of mourning. Muharram is observed in the first month of the Hijri year. The Shia community in particular celebrates this festival with great enthusiasm. They fast, offer prayers and recite the Quran and sing elegies in homage to the martyrs during the celebrations. On the final day, Tajjas are taken out in grand processions, accompanied by brass brands and bagpipes playing sad tunes. The Tajjas represent the mausoleum of Hazrat Imam Hussain. The processions terminate at Karbala where the Tajjas are ceremoniously buried. Hazrat Hussain was the second son of Fatimah, the prophet Mohammad's daughter.\r\n" +
                "The sad celebration called \"Majlis-e-Shoora\" is observed with great passion at Lucknow, the stronghold of the Shia community and also at Delhi, Agra and Jaipur. After the burial of the tajjas, they go to their places and offer money, etc to the poor. They observe this day of Martyrdom in peace and silence. Muharram is in fact a sort of ceremony for showing gratitude to the departed souls who fought so bravely for preserving their faith.");
        fest_model7_en.setImage(R.drawable.f1_muharram);

        Fest_model fest_model8_en  = new Fest_model();
        fest_model8_en.setTitle("MILAD-UL-NABI");
        fest_model8_en.setDescription("This festival commemorates the birthday of Hazrat Mohammad and it falls on the 12th day of Rabi-ul-Awwal month. Prophet Mohammad was born in 571 A.D on April12th, in Mecca in Arabia. On the day of Milad, the Prophet's teachings are repeated, the Quran is read and religious discourses are arranged in the mosques. The Muslims invite their friends and relatives for a grand feast on this day.");
        fest_model8_en.setImage(R.drawable.f2_milad_un_nabi);

        Fest_model fest_model9_en  = new Fest_model();
        fest_model9_en.setTitle("SHAB E MIRAJ");
        fest_model9_en.setDescription("Shab e Miraj or the Night of Journey carries great significance in Islam. It was the night when the Prophet (PBUH) was carried to the Heavens and experienced several miracles along the way.\r\n" +
                "The night started off with Angel Jibrael appearing before the Prophet (PBUH). One night as the Muhammad (PBUH) was asleep in the Kabah, Angel Jibrael appeared and cleaned his heart and stomach out with Zam Zam. Subsequently he took Muhammad (PBUH) from the Masjid al Haram in Makkah to the Masjid al Aqsa in Jerusalem. The mode of transportation used for this commute in the middle of the night was Burraq, a white mule like animal. On reaching Masjid al Aqsa, Prophet Muhammad (PBUH) realized that all the other Prophets, who came before him, were already present there. Over here Muhammad (PBUH) led all of the Prophets in prayer.");
        fest_model9_en.setImage(R.drawable.f3_shab_e_meraj);

        Fest_model fest_model10_en  = new Fest_model();
        fest_model10_en.setTitle("SHAB-I-BARAT");
        fest_model10_en.setDescription("The Muslims on this particular day, the fourteenth day of Shaban, God registers the actions of all men and dispenses their fates according to their deeds. It is celebrated with illuminations, fireworks and crackers. People distribute food and sweets in the name of their deceased ancestors and offer flowers for their graves. The shias associate this night with the birth of their last Imam.");
        fest_model10_en.setImage(R.drawable.f4_shab_e_barat);

        Fest_model fest_model11_en  = new Fest_model();
        fest_model11_en.setTitle("RAMZAN");
        fest_model11_en.setDescription("Legend says that God conveyed the message of Quran to Hazrat Mohammad through Gabriel in the days of Ramzan. All through the month of Ramzan the devout Muslims keep strict fast. Only before sunrise and after sunset they take any food. For the morning \"Sehri\", generally cooked in milk, and tea or water is drunk. Then the call for prayer is heard from the mosques, and the children and men set to their mosques to offer \"Namaz\". Women stay at their houses and recite the Koran. But the fasting during the days of Ramzan does not affect the daily routine of the Muslims and they go on with their daily chores.\r\n" +
                "As the sun sets, the call for the Maghrib prayers are heard from the mosques and the fast is broken. It is called \"Iftar\" and the fast is broken with a sip of water, a few dates and some fruits. The food taken in Iftar is called Iftari and special delicacies like fried cornflower, boiled grams and lentils, meat kebabs and sweet meats are taken. Thus the 29 or 30 days of the month of Ramzan pass and the sighting of the new moon brings glad tidings of Eid-ul-fitr and the end of the month of Ramzan.");
        fest_model11_en.setImage(R.drawable.f5_ramadan);

        Fest_model fest_model12_en  = new Fest_model();
        fest_model12_en.setTitle("EID-UL-FITR");
        fest_model12_en.setDescription("Eid-ul-fitr means the joy at the end of the days of fasting. This is the day following the appearance of the new moon. The Muslims put on their best clothes. The Eid prayers are said between the early morning and the noon prayers. Once the prayer is over they greet each other: Eid Mubarak! This festival is particularly the favorite of children. They are given special money called \"Eidee\" by their parents for buying toys and balloons on this day. Special delicacies are prepared. They include \"Seviyan\", vermicelli's sweet preparation, \"Sheer Korma, and other savoury dishes.");
        fest_model12_en.setImage(R.drawable.f6_eid_ul_fitr);

        Fest_model fest_model13_en  = new Fest_model();
        fest_model13_en.setTitle("EID-UL-ZUHA");
        fest_model13_en.setDescription("It is one of the grandest festivals of the Muslims and it is also called Bakrid. It falls on the 10th day of the Muslim month of Zil- Hijja. Hazrat Ibrahim was ordered by Allah in a dream to sacrifice his dearest thing. So, he decided to offer his son and with the permission of his family blindfolded his son and struck him with his sword. To his amazement when he opened his eyes he saw that he had sacrificed a ram in the place of his son. This is the legend behind the festival. So on this day a ram or a goat or a camel is sacrificed and distributed among the near and dear ones.\r\n" +
                "This festival falls about two months and nine days after Eid-ul-Fitr. On this occasion Muslims who can afford go on a pilgrimage to Mecca and this is called Haj. On this day others go to the mosque and offer prayers. Charities are practiced on this day.");
        fest_model13_en.setImage(R.drawable.f7_eid_ul_zuha);

        // Created just before it is filled, while fest_models is created before its first entry is
        // built.
        fest_models_en = new ArrayList<>();
        fest_models_en.add(fest_model7_en);
        fest_models_en.add(fest_model8_en);
        fest_models_en.add(fest_model9_en);
        fest_models_en.add(fest_model10_en);
        fest_models_en.add(fest_model11_en);
        fest_models_en.add(fest_model12_en);
        fest_models_en.add(fest_model13_en);


        // Declares that the RecyclerView's own size does not change with adapter contents; neither
        // list is changed after this point.
        rv_festival.setHasFixedSize(true);
        // LinearLayoutManager defaults to a vertical list; the application context is passed to
        // it, not the activity.
        rv_festival.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        FestivalAdapter adapter;

        // Read from the "prefs" SharedPreferences file, a store separate from MyPref and FastSave;
        // with the default false, a device that never stored "en" reads false.
        boolean hindi_selected = getSharedPreferences("prefs",MODE_PRIVATE).getBoolean("en",false);

        // true selects fest_models and false selects fest_models_en. Example: a fresh install has
        // no "en" key, reads false, and shows the English list.
        if(hindi_selected){
            // The adapter receives the activity, which implements OnDetailedClick, together with
            // the chosen list.
            adapter = new FestivalAdapter(this,fest_models);
        }else {
            adapter = new FestivalAdapter(this,fest_models_en);
        }
        // The adapter is attached once, so the list stays fixed for the life of this activity
        // instance; a change of the "en" flag shows only after the screen is created again.
        rv_festival.setAdapter(adapter);
    }
}
