/*
 * Connectivity and ad-consent helpers. isOnline delegates to the Support Utils singleton, and
 * DoConsentProcess shows a dialog whose buttons store the choice through FastSave.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;

public class EUGeneralClass {

    public static boolean isOnline(Context context) {
        // Answers whatever Utils.isOnline reports for this context.
        return Utils.getInstance(context).isOnline();
    }

    /**
     * The EU ad-consent step: asks whether ads may be personalised and records the answer, so the
     * screens stop asking (ADS_CONSENT_SET) and request non-personalised ads when refused.
     */
    public static void DoConsentProcess(Activity activity, Context context) {
        // Only activity is used. setCancelable(false) means the dialog closes only through Yes or
        // No, each of which saves an answer.
        new AlertDialog.Builder(activity)
                .setTitle("Ads")
                .setMessage("May we show you ads that are personalised for you? You can also choose ads that are not personalised.")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> saveConsent(false))
                .setNegativeButton("No", (dialog, which) -> saveConsent(true))
                .show();
    }

    /**
     * Yes stores false and No stores true for the non-personalised flag; the consent flag is set
     * in both cases.
     */
    private static void saveConsent(boolean nonPersonalized) {
        FastSave.getInstance().saveBoolean(EUGeneralHelper.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalized);
        FastSave.getInstance().saveBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, true);
    }
}
