/*
 * Shows the six Kalimas as a vertical RecyclerView list. onCreate checks the "en" flag and fills
 * the kalimas field through exactly one of Kalme_English or Kalme_Hindi. Only then does it hand
 * that same list to KalmeSixAdapter, so the list must be complete before the adapter is built.
 * Each row is a Kalima, a thin subclass of Kalme_six_Model whose getters forward to the model's
 * own. Opening the screen also sets EUGeneralHelper.is_show_open_ad, which AppOpenManager checks
 * before asking for an app-open ad.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.KalmeSixAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model.Kalme_six_Model;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;

import java.util.ArrayList;

/**
 * The six Kalimas, each with its Arabic text, pronunciation and meaning, in English or Hindi by the
 * "en" flag in the "prefs" file.
 */
public class Kalme6Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    RecyclerView recyclerView;
    KalmeSixAdapter kalmeSixAdapter;
    /**
     * Filled once per activity instance in onCreate. The adapter keeps this very list, so rows
     * appear in the order they were added, index 0 to 5.
     */
    private ArrayList<Kalima> kalimas = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalme6);

        ConstantMethod.BottomNavigationColor(this);
        // Turns app-open ads back on: AppOpenManager.onStart returns early while this flag is
        // false, so it must be set before the app next comes to the foreground.
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // The list never changes size after onCreate, so the RecyclerView can skip resizing itself
        // when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager defaults to a vertical list, one Kalima per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // a set "en" flag selects the Hindi texts; unset, the English ones
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        if (pref.getBoolean("en", false)) {
            Kalme_Hindi();
        } else {
            Kalme_English();
        }

        // Built after the list is filled. A row added later would need a notify call on the
        // adapter before it showed.
        kalmeSixAdapter = new KalmeSixAdapter(this, kalimas);
        recyclerView.setAdapter(kalmeSixAdapter);
    }

    /**
     * Adds the six rows in order with English titles, the Arabic text, a Latin-letter
     * pronunciation and an English meaning. Each is passed to Kalima in the order title, Arabic,
     * pronunciation, meaning.
     */
    private void Kalme_English() {
        // Row 0 of the list. Its Arabic argument is identical to row 0 of Kalme_Hindi, but the two
        // methods carry separate copies, so an edit to one copy leaves the other unchanged.
        kalimas.add(new Kalima("First Kalima: Tayyab (Purity)",
                "لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَسُولُ اللّٰهِ",
                "La ilaha illallahu Muhammadur Rasulullah.",
                "There is no god but Allah, Muhammad is the Messenger of Allah."));
        // Row 1. Its title is what getTxt_title hands the adapter, in the form "<ordinal> Kalima:
        // <name> (<gloss>)" that all six English titles share.
        kalimas.add(new Kalima("Second Kalima: Shahadat (Testimony)",
                "أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُولُهُ",
                "Ashhadu an la ilaha illallahu wahdahu la sharika lahu wa ashhadu anna Muhammadan abduhu wa rasuluhu.",
                "I bear witness that there is no god but Allah, He is One and has no partner, and I bear witness that Muhammad is His servant and His Messenger."));
        kalimas.add(new Kalima("Third Kalima: Tamjeed (Glorification)",
                "سُبْحَانَ اللّٰهِ وَالْحَمْدُ لِلّٰهِ وَلَا إِلٰهَ إِلَّا اللّٰهُ وَاللّٰهُ أَكْبَرُ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيمِ",
                "Subhanallahi wal hamdu lillahi wa la ilaha illallahu wallahu akbar, wa la hawla wa la quwwata illa billahil aliyyil azim.",
                "Glory be to Allah, all praise is for Allah, there is no god but Allah and Allah is the Greatest. There is no might and no power except with Allah, the Most High, the Most Great."));
        // Row 3. The strings carry no line breaks, so any wrapping of these long texts comes from
        // the row's layout.
        kalimas.add(new Kalima("Fourth Kalima: Tauheed (Oneness)",
                "لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ يُحْيِي وَيُمِيتُ وَهُوَ حَيٌّ لَا يَمُوتُ أَبَدًا أَبَدًا ذُو الْجَلَالِ وَالْإِكْرَامِ بِيَدِهِ الْخَيْرُ وَهُوَ عَلَىٰ كُلِّ شَيْءٍ قَدِيرٌ",
                "La ilaha illallahu wahdahu la sharika lahu, lahul mulku wa lahul hamdu, yuhyi wa yumitu, wa huwa hayyun la yamutu abadan abada, dhul jalali wal ikram, biyadihil khair, wa huwa ala kulli shaiin qadir.",
                "There is no god but Allah, He is One and has no partner. His is the kingdom and His is the praise. He gives life and causes death, and He is alive and will never die. He is the Lord of majesty and honour, in His hand is all good, and He has power over everything."));
        kalimas.add(new Kalima("Fifth Kalima: Astaghfar (Penitence)",
                "أَسْتَغْفِرُ اللّٰهَ رَبِّي مِنْ كُلِّ ذَنْبٍ أَذْنَبْتُهُ عَمَدًا أَوْ خَطَأً سِرًّا أَوْ عَلَانِيَةً وَأَتُوبُ إِلَيْهِ مِنَ الذَّنْبِ الَّذِي أَعْلَمُ وَمِنَ الذَّنْبِ الَّذِي لَا أَعْلَمُ إِنَّكَ أَنْتَ عَلَّامُ الْغُيُوبِ وَسَتَّارُ الْعُيُوبِ وَغَفَّارُ الذُّنُوبِ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيمِ",
                "Astaghfirullaha rabbi min kulli dhambin adhnabtuhu amadan aw khataan sirran aw alaniyatan wa atubu ilaihi minadh dhambil ladhi alamu wa minadh dhambil ladhi la alamu, innaka anta allamul ghuyubi wa sattarul uyubi wa ghaffarudh dhunubi, wa la hawla wa la quwwata illa billahil aliyyil azim.",
                "I seek forgiveness from Allah, my Lord, for every sin I committed knowingly or unknowingly, secretly or openly, and I turn to Him from the sin I know and the sin I do not know. You are the Knower of the hidden, the Concealer of faults and the Forgiver of sins. There is no might and no power except with Allah, the Most High, the Most Great."));
        kalimas.add(new Kalima("Sixth Kalima: Radd-e-Kufr (Rejecting Disbelief)",
                "اللّٰهُمَّ إِنِّي أَعُوذُ بِكَ مِنْ أَنْ أُشْرِكَ بِكَ شَيْئًا وَأَنَا أَعْلَمُ بِهِ وَأَسْتَغْفِرُكَ لِمَا لَا أَعْلَمُ بِهِ تُبْتُ عَنْهُ وَتَبَرَّأْتُ مِنَ الْكُفْرِ وَالشِّرْكِ وَالْكِذْبِ وَالْغِيبَةِ وَالْبِدْعَةِ وَالنَّمِيمَةِ وَالْفَوَاحِشِ وَالْبُهْتَانِ وَالْمَعَاصِي كُلِّهَا وَأَسْلَمْتُ وَأَقُولُ لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَسُولُ اللّٰهِ",
                "Allahumma inni audhu bika min an ushrika bika shaian wa ana alamu bihi, wa astaghfiruka lima la alamu bihi, tubtu anhu wa tabarratu minal kufri wash shirki wal kidhbi wal ghibati wal bidati wan namimati wal fawahishi wal buhtani wal maasi kulliha, wa aslamtu wa aqulu la ilaha illallahu Muhammadur Rasulullah.",
                "O Allah, I seek refuge in You from knowingly joining any partner with You, and I ask Your forgiveness for what I do not know. I repent of it and free myself from disbelief, polytheism, lying, backbiting, innovation, tale-bearing, indecency, slander and every sin. I submit, and I say: there is no god but Allah, Muhammad is the Messenger of Allah."));
    }

    /**
     * Adds the same six rows in the same order with the same Arabic strings as Kalme_English, with
     * titles, pronunciation and meaning in Devanagari. The pronunciation still goes through the
     * argument that getTxt_pronoun reads via getEnglish_Pronounciation.
     */
    private void Kalme_Hindi() {
        // Row 0 of the Hindi list. Unlike the English titles, this title has no colon or gloss.
        kalimas.add(new Kalima("पहला कलमा तय्यब",
                "لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَسُولُ اللّٰهِ",
                "ला इलाहा इल्लल्लाहु मुहम्मदुर रसूलुल्लाह.",
                "अल्लाह के सिवा कोई माबूद नहीं, मुहम्मद सल्लल्लाहु अलैहि वसल्लम अल्लाह के रसूल हैं."));
        kalimas.add(new Kalima("दूसरा कलमा शहादत",
                "أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُولُهُ",
                "अश्हदु अल्ला इलाहा इल्लल्लाहु वहदहू ला शरीका लहू व अश्हदु अन्ना मुहम्मदन अब्दुहू व रसूलुहू.",
                "मैं गवाही देता हूँ कि अल्लाह के सिवा कोई माबूद नहीं, वह अकेला है, उसका कोई शरीक नहीं, और मैं गवाही देता हूँ कि मुहम्मद उसके बन्दे और रसूल हैं."));
        kalimas.add(new Kalima("तीसरा कलमा तमजीद",
                "سُبْحَانَ اللّٰهِ وَالْحَمْدُ لِلّٰهِ وَلَا إِلٰهَ إِلَّا اللّٰهُ وَاللّٰهُ أَكْبَرُ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيمِ",
                "सुब्हानल्लाहि वल हम्दु लिल्लाहि व ला इलाहा इल्लल्लाहु वल्लाहु अकबर, व ला हौला व ला क़ुव्वता इल्ला बिल्लाहिल अलिय्यिल अज़ीम.",
                "अल्लाह पाक है, सब तारीफ़ अल्लाह के लिए है, अल्लाह के सिवा कोई माबूद नहीं और अल्लाह सबसे बड़ा है. गुनाहों से बचने की ताक़त और नेकी करने की क़ुव्वत अल्लाह ही की तरफ़ से है, जो बुलन्द और अज़मत वाला है."));
        kalimas.add(new Kalima("चौथा कलमा तौहीद",
                "لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ يُحْيِي وَيُمِيتُ وَهُوَ حَيٌّ لَا يَمُوتُ أَبَدًا أَبَدًا ذُو الْجَلَالِ وَالْإِكْرَامِ بِيَدِهِ الْخَيْرُ وَهُوَ عَلَىٰ كُلِّ شَيْءٍ قَدِيرٌ",
                "ला इलाहा इल्लल्लाहु वहदहू ला शरीका लहू, लहुल मुल्कु व लहुल हम्दु, युह्यी व युमीतु, व हुवा हय्युल ला यमूतु अबदन अबदा, ज़ुल जलालि वल इकराम, बियदिहिल ख़ैर, व हुवा अला कुल्लि शैइन क़दीर.",
                "अल्लाह के सिवा कोई माबूद नहीं, वह अकेला है, उसका कोई शरीक नहीं. उसी की बादशाहत है और उसी के लिए तारीफ़ है. वही ज़िन्दगी देता है और वही मौत देता है, वह हमेशा ज़िन्दा है, उसे कभी मौत नहीं आएगी. वह बड़े जलाल और इज़्ज़त वाला है, उसी के हाथ में भलाई है और वह हर चीज़ पर क़ादिर है."));
        kalimas.add(new Kalima("पाँचवाँ कलमा अस्तग़फ़ार",
                "أَسْتَغْفِرُ اللّٰهَ رَبِّي مِنْ كُلِّ ذَنْبٍ أَذْنَبْتُهُ عَمَدًا أَوْ خَطَأً سِرًّا أَوْ عَلَانِيَةً وَأَتُوبُ إِلَيْهِ مِنَ الذَّنْبِ الَّذِي أَعْلَمُ وَمِنَ الذَّنْبِ الَّذِي لَا أَعْلَمُ إِنَّكَ أَنْتَ عَلَّامُ الْغُيُوبِ وَسَتَّارُ الْعُيُوبِ وَغَفَّارُ الذُّنُوبِ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيمِ",
                "अस्तग़फ़िरुल्लाहा रब्बी मिन कुल्लि ज़म्बिन अज़नबतुहू अमदन औ ख़तअन सिर्रन औ अलानियतन व अतूबु इलैहि मिनज़ ज़म्बिल लज़ी आलमु व मिनज़ ज़म्बिल लज़ी ला आलमु, इन्नका अन्ता अल्लामुल ग़ुयूबि व सत्तारुल उयूबि व ग़फ़्फ़ारुज़ ज़ुनूबि, व ला हौला व ला क़ुव्वता इल्ला बिल्लाहिल अलिय्यिल अज़ीम.",
                "मैं अपने रब अल्लाह से हर उस गुनाह की माफ़ी माँगता हूँ जो मैंने जान-बूझकर या भूल से, छुपकर या खुले तौर पर किया, और उसकी तरफ़ तौबा करता हूँ उस गुनाह से जो मैं जानता हूँ और उससे भी जो मैं नहीं जानता. बेशक तू ग़ैब का जानने वाला, ऐबों को छुपाने वाला और गुनाहों को बख़्शने वाला है. गुनाहों से बचने की ताक़त और नेकी करने की क़ुव्वत अल्लाह ही की तरफ़ से है, जो बुलन्द और अज़मत वाला है."));
        // Row 5, the last. Both methods add exactly six rows, so the list size is 6 whichever flag
        // value was read.
        kalimas.add(new Kalima("छठा कलमा रद्दे कुफ़्र",
                "اللّٰهُمَّ إِنِّي أَعُوذُ بِكَ مِنْ أَنْ أُشْرِكَ بِكَ شَيْئًا وَأَنَا أَعْلَمُ بِهِ وَأَسْتَغْفِرُكَ لِمَا لَا أَعْلَمُ بِهِ تُبْتُ عَنْهُ وَتَبَرَّأْتُ مِنَ الْكُفْرِ وَالشِّرْكِ وَالْكِذْبِ وَالْغِيبَةِ وَالْبِدْعَةِ وَالنَّمِيمَةِ وَالْفَوَاحِشِ وَالْبُهْتَانِ وَالْمَعَاصِي كُلِّهَا وَأَسْلَمْتُ وَأَقُولُ لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَسُولُ اللّٰهِ",
                "अल्लाहुम्मा इन्नी अऊज़ु बिका मिन अन उशरिका बिका शैअन व अना आलमु बिही, व अस्तग़फ़िरुका लिमा ला आलमु बिही, तुब्तु अन्हु व तबर्रअतु मिनल कुफ़्रि वश शिर्कि वल किज़्बि वल ग़ीबति वल बिदअति वन नमीमति वल फ़वाहिशि वल बुहतानि वल मआसी कुल्लिहा, व अस्लमतु व अक़ूलु ला इलाहा इल्लल्लाहु मुहम्मदुर रसूलुल्लाह.",
                "ऐ अल्लाह! मैं तेरी पनाह माँगता हूँ इस बात से कि जान-बूझकर किसी चीज़ को तेरा शरीक बनाऊँ, और जो मैं नहीं जानता उसकी तुझसे माफ़ी माँगता हूँ. मैंने उससे तौबा की और कुफ़्र, शिर्क, झूठ, ग़ीबत, बिदअत, चुग़ली, बेहयाई, बोहतान और हर गुनाह से बेज़ार हुआ. मैं इस्लाम लाया और कहता हूँ: अल्लाह के सिवा कोई माबूद नहीं, मुहम्मद अल्लाह के रसूल हैं."));
    }

    /**
     * One row of the list: the four texts of Kalme_six_Model under the names KalmeSixAdapter
     * reads (the kalma's title, its Arabic text, its pronunciation and its meaning).
     */
    public static class Kalima extends Kalme_six_Model {

        public Kalima(String title, String arabic_name, String pronunciation, String meaning) {
            super(title, arabic_name, pronunciation, meaning);
        }

        /**
         * The four getters forward one to one to Kalme_six_Model's getters and add no logic, so
         * the adapter sees exactly what the model holds.
         */
        public String getTxt_title() {
            return getKalma();
        }

        public String getTxt_arabic_name() {
            return getKalma_in_Arabic();
        }

        public String getTxt_pronoun() {
            return getEnglish_Pronounciation();
        }

        public String getTxt_meaning() {
            return getEnglish_Meaning();
        }
    }
}
