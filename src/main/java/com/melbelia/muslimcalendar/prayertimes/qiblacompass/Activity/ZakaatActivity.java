/*
 * Shows a fixed Zakaat text in one TextView, picking ZAKAAT_HINDI or ZAKAAT_ENGLISH in onCreate
 * from the "en" flag; nothing is loaded or computed. Opening it also sets
 * EUGeneralHelper.is_show_open_ad, the flag AppOpenManager reads before asking for an app-open ad.
 * The back arrow is the only click this activity handles.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;

/**
 * A short text on Zakaat, in English or Hindi by the "en" flag in the "prefs" file.
 */
public class ZakaatActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    TextView textView;

    @Override
    public void onClick(View v) {
        // Only iv_back is given this listener, so other ids fall through with no effect.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakaat);

        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        textView = findViewById(R.id.textView);

        // a set "en" flag selects the Hindi text; unset, the English one
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        if (pref.getBoolean("en", false)) {
            textView.setText(ZAKAAT_HINDI);
        } else {
            textView.setText(ZAKAAT_ENGLISH);
        }
    }

    /**
     * Paragraphs are separated by blank lines ("\n\n"), and the TextView shows the string as is.
     * The figures match the Hindi version: 2.5% is one fortieth, so 40,000 held a full lunar year
     * gives 1,000. A change to any number has to be made in both strings.
     */
    static final String ZAKAAT_ENGLISH = "Zakaat\n\n"
            + "Zakaat is the third pillar of Islam. Every adult Muslim who has owned wealth of the Nisab or more for one full lunar year gives 2.5% (one fortieth) of it to those in need.\n\n"
            + "Nisab: 87.48 grams (7.5 tola) of gold or 612.36 grams (52.5 tola) of silver, or cash, savings and trade goods worth as much.\n\n"
            + "It is due on gold and silver, cash and bank savings and goods kept for trade; livestock and crops have their own rates. It is not due on the house one lives in, clothes, household things or the tools of one's work.\n\n"
            + "Who receives it (Surah At-Tawbah 9:60): the poor, the needy, those who collect it, those whose hearts are to be won over, freeing captives, those in debt, in the way of Allah, and the stranded traveller.\n\n"
            + "\"Take from their wealth a charity by which you purify them and cause them to grow.\" (Surah At-Tawbah 9:103)";

    /**
     * Has the same five paragraphs after the heading, in the same order as ZAKAAT_ENGLISH, with
     * the same gram weights and verse numbers.
     */
    static final String ZAKAAT_HINDI = "ज़कात\n\n"
            + "ज़कात इस्लाम का तीसरा रुक्न है. जिस बालिग़ मुसलमान के पास निसाब के बराबर या उससे ज़्यादा माल पूरे एक क़मरी साल तक रहे, वह उसका ढाई फ़ीसद (चालीसवाँ हिस्सा) ज़रूरतमन्दों को देता है.\n\n"
            + "निसाब: साढ़े सात तोला (87.48 ग्राम) सोना या साढ़े बावन तोला (612.36 ग्राम) चाँदी, या इतनी ही क़ीमत की नक़दी, बचत और तिजारत का माल.\n\n"
            + "ज़कात सोने-चाँदी, नक़दी, बैंक की बचत और तिजारत के माल पर है; जानवरों और फ़सल का हिसाब अलग है. रहने के घर, पहनने के कपड़ों, घर के सामान और काम के औज़ारों पर ज़कात नहीं.\n\n"
            + "ज़कात के हक़दार (सूरह अत-तौबा 9:60): फ़क़ीर, मिस्कीन, ज़कात वसूल करने वाले, जिनके दिल जोड़ने हों, ग़ुलाम आज़ाद कराने में, क़र्ज़दार, अल्लाह की राह में और मुसाफ़िर.\n\n"
            + "\"उनके माल में से सदक़ा लो, जिससे तुम उन्हें पाक और साफ़ करो.\" (सूरह अत-तौबा 9:103)";
}
