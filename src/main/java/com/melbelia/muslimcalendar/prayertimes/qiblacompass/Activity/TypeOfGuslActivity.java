/*
 * Shows a reference screen on ghusl and, when the stored flags allow, one native ad beneath it.
 * onCreate reads a boolean from the "prefs" preferences file and then either fills a RecyclerView
 * from the six-entry guslTypes array through GuslAdapter or renders a long HTML text into a
 * TextView inside a ScrollView. Ads take a separate path on every onResume. AdMobConsent checks
 * the FastSave flags and the network, AdsProcess checks the store flag, LoadAdMobNativeAd picks an
 * ad unit and request type from the "decide" preference, and the load callback fills a template
 * through PopulateAdMobNativeAdView. The loaded ad is kept in ad_mob_native_ad, which onPause and
 * onDestroy release, and the ad_layout container is hidden on the paths that decide against
 * showing an ad.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.GuslAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

/**
 * Implements View.OnClickListener itself so the back arrow can take this activity as its listener,
 * and onClick tells clicks apart by view id. The ad objects must survive between lifecycle
 * callbacks (load in onResume, release in onPause and onDestroy), so they are held in instance
 * fields rather than locals.
 */
public class TypeOfGuslActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Back arrow in the header. onCreate registers this activity as its click listener, so a tap
     * reaches onBackPressed through onClick.
     */
    ImageView iv_back;
    /**
     * List view, shown only when hindi_selected is true. Otherwise it is set to GONE.
     */
    RecyclerView type_guls;
    /**
     * Receives the rendered HTML text in the branch where hindi_selected is false. In the list
     * branch it is never written to, so it keeps whatever the layout gives it.
     */
    TextView textView;
    /**
     * Wraps textView so the long text can scroll. It is made VISIBLE only in the HTML branch; the
     * list branch does not touch it, so there its visibility comes from the layout file.
     */
    ScrollView scrollable;

    /**
     * Six escaped string entries, passed unchanged to the GuslAdapter constructor in the list
     * branch. The list branch shows nothing else, so adding, removing or reordering a row there
     * means editing this array. Being static final, the array is built once when the class loads
     * and shared by every instance of the activity.
     */
    static final String[] guslTypes=new String[]{"\u095a\u0941\u0938\u094d\u0932-\u090f-\u0939\u0948\u095b",
            "\u095a\u0941\u0938\u094d\u0932-\u090f-\u0907\u0938\u094d\u0924\u0947\u0939\u093e\u091c\u093c\u093e",
            "\u095a\u0941\u0938\u094d\u0932-\u090f-\u091c\u0928\u093e\u092c\u0924",
            "\u0917\u093c\u0941\u0938\u094d\u0932-\u090f-\u092e\u0938\u0947 \u092e\u0948\u092f\u093f\u0924 ",
            "\u0917\u093c\u0941\u0938\u094d\u0932-\u090f-\u092e\u0948\u092f\u093f\u0924",
            "\u095a\u0941\u0938\u094d\u0932-\u090f-\u0928\u093f\u092b\u093c\u093e\u0938"};

    /**
     * Container of the native ad area. It is assigned by findViewById inside HideViews and inside
     * the load callback, not once in onCreate, so it stays null until one of those two runs. Code
     * outside them should not assume it is set.
     */
    RelativeLayout rel_native_ad;
    /**
     * The most recently bound native ad, or null when none is held. PopulateAdMobNativeAdView
     * swaps a new ad in, onPause destroys it and sets it back to null, and onDestroy destroys
     * whatever is still held.
     */
    NativeAd ad_mob_native_ad;

    /**
     * Request used when the "decide" preference holds anything other than "0" (the check ignores
     * case). It is rebuilt on every load that takes this branch and is loaded against the
     * ADMOB_native unit id.
     */
    AdRequest admob_native_ad_request;
    /**
     * Ad Manager request used when "decide" is "0" or not stored. It is rebuilt on every load that
     * takes this branch and is loaded against the adx_native unit id.
     */
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Preference wrapper created in onCreate. LoadAdMobNativeAd reads both unit ids and the
     * "decide" switch from it. That works because onCreate always runs before the first onResume,
     * which is where the ad chain starts.
     */
    MyPref myPref;

    //---------------------------- EU Consent Ads Functions
    private void AdMobConsent()
    {
        // First gate. REMOVE_ADS is read with false as the default, so a flag that was never
        // stored means ads are allowed. When it is true, the container is hidden and no loader is
        // ever built.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false))
        {
            // Second gate. Without a connection no request is sent and the container is hidden;
            // EUGeneralClass.isOnline decides what counts as online.
            if (EUGeneralClass.isOnline(this))
            {
                // The two else keywords below pair by Java's nearest-if rule, which here matches
                // the indentation: the first belongs to the ADS_CONSENT_SET test, the second to
                // the EEA_USER test. So an EEA user with consent recorded goes to AdsProcess, an
                // EEA user without it goes to EUGeneralClass.DoConsentProcess, and a non-EEA user
                // goes straight to AdsProcess. Adding a statement or braces here without keeping
                // that pairing would change which users are sent to the consent step.
                if (FastSave.getInstance().getBoolean("EEA_USER", false))
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false))
                        AdsProcess();
                    else
                        EUGeneralClass.DoConsentProcess(this, this);
                else
                    AdsProcess();
            }
            else
            {
                // Offline: only the ad area is hidden. Nothing in this file retries until the next
                // onResume calls AdMobConsent again.
                HideViews();
            }
        }
        else
        {
            // Ads removed: the area is hidden and every later step is skipped, so no request is
            // built for this resume.
            HideViews();
        }
    }

    /**
     * Last flag check before any network request. GOOGLE_PLAY_STORE_USER_ONLY defaults to false,
     * so until that flag has been stored as true, the ad container is hidden instead of loaded.
     */
    private void AdsProcess()
    {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false))
        {
            // Starts an asynchronous load. Its result arrives later in the listeners that
            // LoadAdMobNativeAd attaches, not as a return value here.
            LoadAdMobNativeAd();
        }
        else
        {
            HideViews();
        }
    }

    /**
     * Hides the ad container and nothing more. It does not destroy any ad, so a caller that holds
     * one, as onPause does, destroys it first.
     */
    private void HideViews()
    {
        // The container is looked up on every call and stored in rel_native_ad, so this works even
        // when no ad has loaded yet. It needs setContentView to have run, which onCreate does
        // before any of the callers (onResume and onPause paths) can reach here.
        rel_native_ad = findViewById(R.id.ad_layout);
        // GONE rather than INVISIBLE, so the ad area takes no space in the layout while hidden.
        rel_native_ad.setVisibility(View.GONE);
    }

    //---------------------------- EU Consent Ads Functions

    //---------------------------- Native Ads Functions

    private void LoadAdMobNativeAd()
    {
        // Left unassigned at first because the ad unit id depends on the "decide" preference read
        // on the next line.
        AdLoader.Builder builder;
        // Unit choice: a stored "decide" of "0", or no value at all since the default is "0",
        // selects adx_native; any other value, for example "1", selects ADMOB_native. The same
        // test is repeated further down to choose the request class, and the two tests must stay
        // in step so that each unit id is loaded with its matching request type.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            // Ad Manager path, later paired with the AdManagerAdRequest built in the matching
            // branch below.
            builder =  new AdLoader.Builder(TypeOfGuslActivity.this, myPref.getPref("adx_native","") );
        }
        else {
            // AdMob path, later paired with the plain AdRequest built in the matching branch
            // below.
            builder = new AdLoader.Builder(TypeOfGuslActivity.this, myPref.getPref("ADMOB_native", ""));
        }
        // Registers the success callback on the builder before build(). The built loader calls it
        // for each native ad it delivers.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd)
            {
                // The load is asynchronous, so the ad can arrive after the user has left and the
                // activity is destroyed. In that case the ad is destroyed at once and no views are
                // touched. onDestroy has already run by then, so nothing else would release this
                // ad.
                if (isDestroyed())
                {
                    unifiedNativeAd.destroy();
                    return;
                }
                // Looked up again because HideViews may not have run yet, which would leave
                // rel_native_ad null. Setting it VISIBLE also undoes an earlier HideViews, such as
                // the one onPause performs when it releases the previous ad.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                // Inner frame that holds the inflated template. Its background is set again on
                // every successful load, before the template is added to it.
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated with a null parent, so the template root's layout attributes are not
                // resolved against the frame, and addView below gives it default FrameLayout
                // parameters. The cast requires the root element of admob_native_ad_small_template
                // to be a NativeAdView.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                // Fills and registers the template before it is attached. The same call swaps this
                // ad into ad_mob_native_ad and destroys the one held before it.
                PopulateAdMobNativeAdView(unifiedNativeAd, adView);
                // Clears any template left from an earlier ad, so a second successful load
                // replaces the old view instead of stacking another one in the frame.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        // Video creatives start muted. The option only has an effect on ads that carry video.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The options have to be on the builder before build() runs a few lines below, because the
        // built loader only carries what the builder held at that moment.
        builder.withNativeAdOptions(adOptions);
        // The failure callback does not hide the container and does not retry. The ad area keeps
        // whatever visibility it already had, and the next attempt comes with the next onResume.
        AdLoader adLoad = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                super.onAdFailedToLoad(loadAdError);
                // Writes a fixed message. The LoadAdError passed in is not included, so its code
                // and reason do not appear in this log line.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        // Network extras for the adapter: the "npa" key set to "1" asks the Google Mobile Ads SDK
        // for non-personalized ads. The bundle is built on every call but only attached when
        // SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // Same test as the unit choice above: "0" (or no stored value) loads through Ad Manager,
        // and anything else goes through AdMob. For example, with "decide" stored as "1", the
        // ADMOB_native id was used above and the AdRequest branch runs here.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            // SHOW_NON_PERSONALIZE_ADS defaults to false. Without a stored true, the request
            // carries no extras and this code does not switch off personalized serving.
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            else
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            // Sends the request. The outcome comes back later through onNativeAdLoaded or
            // onAdFailedToLoad.
            adLoad.loadAd(admanager_native_ad_request);
        }
        else {
            // Same non-personalized choice as in the Ad Manager branch, applied here to a plain
            // AdRequest.
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            else
                admob_native_ad_request = new AdRequest.Builder().build();
            // Each call sends one request, so every onResume that passes all the gates sends
            // another.
            adLoad.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds a loaded ad to the inflated template. It registers the asset views with the
     * NativeAdView, copies in the texts and icon, decides whether the tertiary line shows the
     * store or the advertiser, and finally hands the ad to the view. The template must contain
     * views with these ids, with headline, body and tertiary being TextViews, the icon an
     * ImageView and the call to action a Button, or the casts fail at run time.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView)
    {
        // Kept so onPause and onDestroy can release it. Each call destroys the previous ad first,
        // so only the most recent ad is referenced.
        if (ad_mob_native_ad != null)
        {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // Headline, body, icon and tertiary views are disabled here, which leaves the
        // call-to-action Button as the one asset view found here that stays enabled.
        View adHeadline = adView.findViewById(R.id.ad_headline);
        adHeadline.setEnabled(false);
        View adBody = adView.findViewById(R.id.ad_body);
        adBody.setEnabled(false);
        // Looked up as a Button, so ad_call_to_action in the template must be a Button or one of
        // its subclasses.
        Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        View icon = adView.findViewById(R.id.ad_app_icon);
        icon.setEnabled(false);
        // The tertiary view serves as the advertiser line or the store line; which one it finally
        // shows is decided further down.
        View advertiser = adView.findViewById(R.id.tertiary);
        advertiser.setEnabled(false);

        // These calls tell the NativeAdView which child shows which asset. All of them must be
        // made before setNativeAd at the end of the method.
        adView.setIconView(icon);
        adView.setHeadlineView(adHeadline);
        adView.setBodyView(adBody);
        adView.setCallToActionView(adCallToAction);
        // Registered as the advertiser view first. The store check below may also register this
        // same view as the store view, and that later call does not undo this registration.
        adView.setAdvertiserView(advertiser);

        ((TextView) adHeadline).setText(nativeAd.getHeadline());
        ((TextView) adBody).setText(nativeAd.getBody());
        adCallToAction.setText(nativeAd.getCallToAction());
        ((TextView) advertiser).setText(nativeAd.getAdvertiser());

        // Ads may come without an icon. The icon view is then GONE so no empty image slot stays on
        // screen; in the other branch VISIBLE is set explicitly, so the outcome does not depend on
        // the layout default.
        if (nativeAd.getIcon() == null)
        {
            icon.setVisibility(View.GONE);
        }
        else
        {
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        // Text for the tertiary line. Worked cases: store "S" with no advertiser gives "S" and the
        // store registration; advertiser "A" gives "A" whether or not a store is also present;
        // neither gives an empty string. This value overwrites the advertiser text written a few
        // lines above.
        String store = "";
        if (adHasOnlyStore(nativeAd))
        {
            // Store-only ads reuse the tertiary view as the store view.
            adView.setStoreView(advertiser);
            store = nativeAd.getStore();
        }
        else if (!TextUtils.isEmpty(nativeAd.getAdvertiser()))
        {
            // The advertiser takes the line whenever it is non-empty, even if the ad also names a
            // store.
            adView.setAdvertiserView(advertiser);
            store = nativeAd.getAdvertiser();
        }
        ((TextView) advertiser).setText(store);

        // Body is set VISIBLE explicitly, even when the ad's body text is null or empty.
        adBody.setVisibility(View.VISIBLE);

        // Comes last on purpose: the ad is attached only after every asset view has been
        // registered and filled, which is the order NativeAdView expects.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the ad names a store and no advertiser. TextUtils.isEmpty counts null as
     * empty, so store "S" with a null advertiser gives true, while store "S" with advertiser "A"
     * gives false, as does an ad with no store.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd)
    {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    //---------------------------- Native Ads Functions


    Activity type_of_gusl_activity = null;
    /**
     * Closes the screen with finish() without calling super. The back arrow reaches this same
     * method through onClick.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * Only the back arrow is given this listener in onCreate. Clicks carrying any other id fall
     * through without effect.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.iv_back)
        {
            onBackPressed();
        }

    }

    /**
     * Builds the screen once per creation. No ad is requested here; the request starts in
     * onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, and before HideViews or the load callback
        // look up the ad containers, since those lookups search this content view.
        setContentView(R.layout.activity_type_of_gusl);
        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;

        // Created here, before onResume can start the ad chain, so LoadAdMobNativeAd finds it set.
        myPref =new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // Both the list and the text views are looked up whichever branch runs, because the text
        // branch also has to hide the list.
        type_guls=findViewById(R.id.type_guls);
        textView=findViewById(R.id.textView);
        scrollable=findViewById(R.id.scrollable);

        // Reads the "prefs" file in private mode. The "en" key defaults to false, so with no
        // stored value the HTML text branch runs.
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean hindi_selected = pref.getBoolean("en", false);

        // List branch: the RecyclerView is made visible and filled from guslTypes, while textView
        // and scrollable are left as the layout defines them.
        if(hindi_selected) {
            type_guls.setVisibility(View.VISIBLE);
            // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself when adapter
            // contents change; here the contents come from a fixed array.
            type_guls.setHasFixedSize(true);
            // The layout manager and the adapter both get the application context rather than the
            // activity.
            type_guls.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // The shared static array goes to the adapter as is, so the row count matches its six
            // entries.
            GuslAdapter guslAdapter = new GuslAdapter(getApplicationContext(),guslTypes);
            type_guls.setAdapter(guslAdapter);
        }
        else
        {
            // Html.fromHtml(String, int) exists from API 24 (N), and FROM_HTML_MODE_COMPACT
            // separates block elements with single line breaks. Older devices use the
            // single-argument form, which takes no mode flag. The markup is written out in full in
            // both calls, so any change to the text has to be made in both strings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                textView.setText(Html.fromHtml("<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\"><strong><span style=\"font-size: 18pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Ghusl</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">There are 7 types of wajib Ghusl</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Janabat</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Haiz</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Nifas</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Istihaza</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Maiyit</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Masse Maiyit</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Niyat of Ghusl :</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #00b050; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">\"Nawaitu An Agtasil Min Ghusli Lirfaa'il Hadsi\"</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">There are two ways of doing Ghusl:&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">&nbsp;Ghusl-e-Tartibi (Sequence Bath) :&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">In this type of Ghusl, the person should first wash his head and then his neck and thereafter the remaining parts of his body and it is better that he should wash the right part of his body first followed by the left part of the body. In order to ensure that both the parts (head and neck; and remaining part of the body) have been washed properly one should, while washing one's part, also include some portion of the other part.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Ghusl-e-Irtimasi (Immersion Bath) :&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">In this type of ghusl it is necessary that the entire body should go down in water at one and the same time. In case a person dives in water with the intention of immersion bath and his feet touch the earth he should lift them up. It is necessary, on the basis of obligatory precaution, that when a person intends to perform immersion bath a part of his body should be out of water. If after performing immersion bath it becomes known that water has not reached some part of the body one should take the bath again. If one does not have sufficient time for Ghusl-e-Tartibi, he should perform Ghusl-e-Irtimasi. If a person is observing an obligatory fast of which the day is fixed or has put on Ihram For Umra or Hajj he is not allowed to perform immersion bath. The conditions for the validity of Wazuu (e.g. the water being pure and not having been usurped ) are also applicable for the validity of ghusl.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">JANABAT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">The two things which cause \"Janabat\" and after which Ghusl is Wajib are:</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Discharge of Semen in sleep or while awake</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Sexual Intercourse.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">The following things are Haram while in condition of Janabat</span></strong></p>\n" +
                        "<ol start=\"19\">\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Reciting even a single ayat from those Suras in which Sajda is wajib. (Surah as-Sajdah, 32:15; Surah Ham Mim Sajdah, 41:38; Surah an-Najm, 53:62; Surah al-`Alaq, 96:19.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Touching the writings of Quran or the Names of Allah.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Entering Masjidul Haram or Masjidun Nabi.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To stay in Masjids, other than the one's mentioned in C.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To go and place something in the Masjid or, to enter it to take out something.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Some of the things which are Makruh in state of Janabat.</span></strong></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To eat</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To drink</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To recite more than seven verses of Quran in which an obligatory Sajdah does not occur.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To touch the Quran</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To carry the Quran from one place to other, even without touching it.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To sleep. It is okay to sleep after performing Tayammum instead of Ghusl on account of non- availability of Water</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To dye one's hair with Henna etc.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To apply oil to one's body</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To have sexual intercourse after the discharge of semen during sleep.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\"><br /><br /></p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">HAIZ&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Menstrual discharge (Haiz) is a kind of blood which is normally discharged every month from the womb of women for a few days. When menses is discharged the woman is called 'Haaez'. Rules for the Haaez Acts which are Haraam for a woman who is in the state of Haiz:-</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Prayers and other similar acts of worship for which Wudhu or tayammum or Ghusl is necessary. However, there is no harm in her performing those acts of worship for which Wudhu, tayammum or Ghusl are not obligatory (e.g. Namaz-e-Mayyit).</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">All those acts which are forbidden to a junub</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">NIFAS&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">From the time when the child birth (even in case of a still born) takes place, the blood seen by the mother is Nifas, provided that it stops before or on completion of the tenth day. It is possible that Nifas blood may be discharged for an instant only, but it never exceeds 10 days. While in the condition of Nifas, a woman is called Nafsa.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">4-</span></strong> <strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">ISTIHAZA&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">One type of blood which is seen by women is called istihaza and a woman in that state is called mustahaza. Istihaza is usually yellowish and cold and is emitted without gush or irritation and is also not thick. It is, however, possible that at times the color of the blood may be red or dark, and it may also be warm and thick and may be issued with gush and irritation. There are three kinds of istihaza:-</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Little Blood (Qalila) If the blood remains on the surface of the wool or pad etc., (placed by a woman on her private part) but does not penetrate into it, the istihaza is called qalila. (In the case of little istihaza the a woman should perform separate Wudhu for every prayer)</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Medium Blood (Mutawassita) If the blood penetrates into the cotton (or pad etc.), even partially, but does not soak the cloth tied on the outer side, the istihaza is called mutawassita. (In the case of Mutawassita, it is an obligatory precaution for a woman to make one Ghusl everyday for her daily prayers)</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">III. </span> <span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Excessive Blood (Kathira) If the blood penetrates through the cotton, soaking it and the cloth (etc.) around it, the istihaza is called kathira. (In the case of excessive bleeding the woman should do one Ghusl for Fajr prayers, one for Zuhr and Asr prayers and once again for Maghrib and Isha prayers. She should offer Asr prayers immediately after Zuhr prayers and if she allowed any lapse of time between them, she should do Ghusl again for Asr prayers. Similarly if she keeps any time gap between Maghrib and Isha prayers, she should do Ghusl again for Isha prayers.)</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">MAIYIT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Giving Ghusl, Kafan, Hunoot, Namaz, and burial to every dead Muslim is Wajib-e-Kifaee which means if some people undertake to fulfil the obligation, others will be relieved of the responsibility. And if no one undertakes to do so, all will be equally sinful.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">MASSE MAIYIT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">If a person touches a human dead body which has become cold and has not yet been given Ghusl (i.e. brings any part of his own body in contact with it) he should do Ghusl regardless of whether he touched it while asleep or awake, voluntarily or otherwise. Ghusl will also be wajib if his nail or bone touches the nail or bone of the dead body. However, Ghusl is not obligatory if one touches a dead animal.</span></p>", Html.FROM_HTML_MODE_COMPACT));
            else
                textView.setText(Html.fromHtml("<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\"><strong><span style=\"font-size: 18pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Ghusl</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">There are 7 types of wajib Ghusl</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Janabat</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Haiz</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Nifas</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Istihaza</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Maiyit</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Masse Maiyit</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Niyat of Ghusl :</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #00b050; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">\"Nawaitu An Agtasil Min Ghusli Lirfaa'il Hadsi\"</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">There are two ways of doing Ghusl:&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">&nbsp;Ghusl-e-Tartibi (Sequence Bath) :&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">In this type of Ghusl, the person should first wash his head and then his neck and thereafter the remaining parts of his body and it is better that he should wash the right part of his body first followed by the left part of the body. In order to ensure that both the parts (head and neck; and remaining part of the body) have been washed properly one should, while washing one's part, also include some portion of the other part.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Ghusl-e-Irtimasi (Immersion Bath) :&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">In this type of ghusl it is necessary that the entire body should go down in water at one and the same time. In case a person dives in water with the intention of immersion bath and his feet touch the earth he should lift them up. It is necessary, on the basis of obligatory precaution, that when a person intends to perform immersion bath a part of his body should be out of water. If after performing immersion bath it becomes known that water has not reached some part of the body one should take the bath again. If one does not have sufficient time for Ghusl-e-Tartibi, he should perform Ghusl-e-Irtimasi. If a person is observing an obligatory fast of which the day is fixed or has put on Ihram For Umra or Hajj he is not allowed to perform immersion bath. The conditions for the validity of Wazuu (e.g. the water being pure and not having been usurped ) are also applicable for the validity of ghusl.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">JANABAT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">The two things which cause \"Janabat\" and after which Ghusl is Wajib are:</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Discharge of Semen in sleep or while awake</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\"> Sexual Intercourse.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">The following things are Haram while in condition of Janabat</span></strong></p>\n" +
                        "<ol start=\"19\">\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Reciting even a single ayat from those Suras in which Sajda is wajib. (Surah as-Sajdah, 32:15; Surah Ham Mim Sajdah, 41:38; Surah an-Najm, 53:62; Surah al-`Alaq, 96:19.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Touching the writings of Quran or the Names of Allah.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Entering Masjidul Haram or Masjidun Nabi.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To stay in Masjids, other than the one's mentioned in C.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To go and place something in the Masjid or, to enter it to take out something.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #ff0000; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Some of the things which are Makruh in state of Janabat.</span></strong></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To eat</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To drink</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To recite more than seven verses of Quran in which an obligatory Sajdah does not occur.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To touch the Quran</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To carry the Quran from one place to other, even without touching it.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To sleep. It is okay to sleep after performing Tayammum instead of Ghusl on account of non- availability of Water</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To dye one's hair with Henna etc.</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To apply oil to one's body</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; margin-left: 36pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">To have sexual intercourse after the discharge of semen during sleep.</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\"><br /><br /></p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">HAIZ&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Menstrual discharge (Haiz) is a kind of blood which is normally discharged every month from the womb of women for a few days. When menses is discharged the woman is called 'Haaez'. Rules for the Haaez Acts which are Haraam for a woman who is in the state of Haiz:-</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Prayers and other similar acts of worship for which Wudhu or tayammum or Ghusl is necessary. However, there is no harm in her performing those acts of worship for which Wudhu, tayammum or Ghusl are not obligatory (e.g. Namaz-e-Mayyit).</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">All those acts which are forbidden to a junub</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">NIFAS&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">From the time when the child birth (even in case of a still born) takes place, the blood seen by the mother is Nifas, provided that it stops before or on completion of the tenth day. It is possible that Nifas blood may be discharged for an instant only, but it never exceeds 10 days. While in the condition of Nifas, a woman is called Nafsa.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: justify;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">4-</span></strong> <strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">ISTIHAZA&nbsp;</span></strong></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">One type of blood which is seen by women is called istihaza and a woman in that state is called mustahaza. Istihaza is usually yellowish and cold and is emitted without gush or irritation and is also not thick. It is, however, possible that at times the color of the blood may be red or dark, and it may also be warm and thick and may be issued with gush and irritation. There are three kinds of istihaza:-</span></p>\n" +
                        "<ol>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Little Blood (Qalila) If the blood remains on the surface of the wool or pad etc., (placed by a woman on her private part) but does not penetrate into it, the istihaza is called qalila. (In the case of little istihaza the a woman should perform separate Wudhu for every prayer)</span></li>\n" +
                        "<li style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Medium Blood (Mutawassita) If the blood penetrates into the cotton (or pad etc.), even partially, but does not soak the cloth tied on the outer side, the istihaza is called mutawassita. (In the case of Mutawassita, it is an obligatory precaution for a woman to make one Ghusl everyday for her daily prayers)</span></li>\n" +
                        "</ol>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: -36pt; text-align: justify; padding: 0pt 0pt 0pt 36pt;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">III. </span> <span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Excessive Blood (Kathira) If the blood penetrates through the cotton, soaking it and the cloth (etc.) around it, the istihaza is called kathira. (In the case of excessive bleeding the woman should do one Ghusl for Fajr prayers, one for Zuhr and Asr prayers and once again for Maghrib and Isha prayers. She should offer Asr prayers immediately after Zuhr prayers and if she allowed any lapse of time between them, she should do Ghusl again for Asr prayers. Similarly if she keeps any time gap between Maghrib and Isha prayers, she should do Ghusl again for Isha prayers.)</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">MAIYIT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Giving Ghusl, Kafan, Hunoot, Namaz, and burial to every dead Muslim is Wajib-e-Kifaee which means if some people undertake to fulfil the obligation, others will be relieved of the responsibility. And if no one undertakes to do so, all will be equally sinful.&nbsp;</span></p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-align: center;\">&nbsp;</p>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<ul>\n" +
                        "<li style=\"list-style-type: decimal; font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -18pt;\"><strong><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #7030a0; background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">MASSE MAIYIT&nbsp;</span></strong></li>\n" +
                        "</ul>\n" +
                        "<p>&nbsp;</p>\n" +
                        "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 10pt; text-indent: 36pt; text-align: justify;\"><span style=\"font-size: 12pt; font-family: Calibri,sans-serif; color: #000000; background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">If a person touches a human dead body which has become cold and has not yet been given Ghusl (i.e. brings any part of his own body in contact with it) he should do Ghusl regardless of whether he touched it while asleep or awake, voluntarily or otherwise. Ghusl will also be wajib if his nail or bone touches the nail or bone of the dead body. However, Ghusl is not obligatory if one touches a dead animal.</span></p>"));

            // The text branch is the one place where the ScrollView is made visible and the list
            // hidden. The list branch leaves the ScrollView as the layout defines it.
            scrollable.setVisibility(View.VISIBLE);
            type_guls.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after onPause in the usual lifecycle order, so the ad has normally been destroyed and
     * set to null there already.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null check covers the case where no ad ever loaded, for example when ads are turned
        // off, the device is offline, or every load failed, and an ad onPause already released.
        if (ad_mob_native_ad != null)
            ad_mob_native_ad.destroy();
    }

    /**
     * The ad is released and hidden whenever the screen goes to the background. onResume requests
     * a new one through AdMobConsent.
     */
    @Override
    protected void onPause()
    {
        // The framework callback runs first, then the ad held by this screen is released.
        super.onPause();
        // HideViews is called only when an ad was held. If none had loaded, the container keeps
        // its current visibility.
        if (ad_mob_native_ad != null)
        {
            ad_mob_native_ad.destroy();
            // Set to null so that onDestroy and the next PopulateAdMobNativeAdView do not destroy
            // the same ad a second time.
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    /**
     * Runs on first display and on every return to the screen, so each return starts the consent
     * and load chain again after onPause has released the previous ad.
     */
    @Override
    protected void onResume()
    {
        // Exceptions thrown by super.onResume or by the synchronous part of the ad chain are
        // caught here and do not leave this method.
        try
        {
            super.onResume();
            type_of_gusl_activity = this;
            // Entry point of the ad chain. When a load is started, its outcome arrives
            // asynchronously after this method has returned.
            AdMobConsent();
        }
        catch (Exception e)
        {
            e.toString();
        }
    }
}
