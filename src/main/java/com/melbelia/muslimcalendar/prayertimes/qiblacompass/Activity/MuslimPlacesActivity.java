package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.PlaceAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface.OnDetailedClick;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;

/**
 * Lists holy places (Hindi entries) or Islamic festivals (English entries) and opens
 * DetailedActivity for the tapped row. A native ad is shown under it only when the checks in
 * AdMobConsent and AdsProcess allow it.
 */
public class MuslimPlacesActivity extends AppCompatActivity implements View.OnClickListener, OnDetailedClick {

    ImageView iv_back;
    RecyclerView rv_place;
    ArrayList<Place_model> place_models, place_models_en;
    /**
     * Plain holder for one row. The image field holds a drawable resource id, not a bitmap.
     */
    public class Place_model{
        String titile,description;
        Integer image;

        public String getDescription() {
            return description;
        }

        public Integer getImage() {
            return image;
        }

        public String getTitile() {
            return titile;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(Integer image) {
            this.image = image;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }
    }
    /**
     * Called by PlaceAdapter for a tapped row. DetailedActivity must read back the same three
     * extra keys ("title", "description", "image").
     */
    @Override
    public void DetailedClick(String title, String Description, Integer image) {
        Intent intent = new Intent(MuslimPlacesActivity.this, DetailedActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", Description);
        // The image argument is an Integer, so overload resolution picks the Serializable overload
        // of putExtra rather than the int one.
        intent.putExtra("image", image);
        startActivity(intent);
    }
    /**
     * Assigned only in onResume, so it stays null until the screen first reaches the foreground.
     */
    public Activity places_activity = null;
    RelativeLayout rel_native_ad;
    MyPref myPref;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Kept so onPause and onDestroy can release the last ad that was bound to the view.
     */
    com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muslim_places);
        myPref = new MyPref(MuslimPlacesActivity.this);
        ConstantMethod.BottomNavigationColor(MuslimPlacesActivity.this);
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_place = (RecyclerView) findViewById(R.id.rv_place);

        // Each list is shown in insertion order, so the order of the add calls below is the order
        // the rows appear on screen.
        place_models = new ArrayList<>();
        place_models_en = new ArrayList<>();

        Place_model temp0 = new Place_model();
        temp0.setTitile("मपवित्र काबा (मक्का, सऊदी अरब)");
        temp0.setDescription("जपवित्र काबा सऊदी अरब के हेजाज प्रांत की राजधानी मक्का में स्थित है। मक्का शहर वार्षिक हज तीर्थयात्रा, जो इस्लाम के 5 स्तंभों में एक है, के लिए प्रसिद्ध है। यहां प्रत्येक वर्ष मुहर्रम माह में लगभग 20 से 25 लाख हजयात्री आते हैं। यहां काबा के अलावा मस्जिद-अल-हरम भी स्थित है। मक्का में ही पैगंबर हजरत मुहम्मद अलैहिस्सलाम का जन्म हुआ था। पैगंबर हजरत इब्राहीम ने मक्का में काबा को सबसे पहले पवित्र जगह बनाया था। यहां उन्होंने ही पुनर्निर्माण कार्य किया था।");
        temp0.setImage(R.drawable.p1_the_kaaba);
        place_models.add(temp0);


        Place_model temp1 = new Place_model();
        temp1.setTitile("अल-मस्जिद-नबावी, मदीना");
        temp1.setDescription("अल-मस्जिद- नबावी या मदीना में स्थित पैगंबर की मस्जिद , इस्लाम का दूसरा सबसे पवित्र स्थल है। मूल रूप से मुहम्मद का घर था; वह मदीना में अपने प्रवास के बाद वहां बस गए, और बाद में मैदान पर एक मस्जिद का निर्माण किया। उन्होंने खुद निर्माण के भारी काम में हिस्सेदारी की। मूल मस्जिद एक खुली हवा वाली इमारत थी। मस्जिद एक सामुदायिक केंद्र, एक अदालत और एक धार्मिक स्कूल के रूप में भी कार्य करती थी। कुरान पढ़ाने वाले लोगों के लिए एक उठाया हुआ मंच था। इमारत की मूल योजना दुनिया भर में अन्य मस्जिदों के निर्माण में अपनाई गई है। बाद के इस्लामी शासकों ने मस्जिद का बहुत विस्तार और सजावट की। साइट की सबसे महत्वपूर्ण विशेषता मस्जिद के केंद्र पर हरे रंग का गुंबद है, जहां मुहम्मद की कब्र स्थित है। 1817 CE में निर्मित और 1839 CE में हरे रंग में चित्रित, इसे पैगंबर के डोम के रूप में जाना जाता है । मुहम्मद के बगल में प्रारंभिक मुस्लिम नेता अबू बक्र और उमर दफन हैं। मदीना ऐतिहासिक रूप से महत्वपूर्ण क़ुबा मस्जिद और मस्जिद अल-क़िबलातयन का घर भी है ।");
        temp1.setImage(R.drawable.p2_al_masjid_an_nabawi);
        place_models.add(temp1);


        Place_model temp2 = new Place_model();
        temp2.setTitile("दरगाह-कुतुब-साहिब");
        temp2.setDescription("दरगाह-कुतुब-साहिब, महरौली गाँव में गंडक की बावली के पास स्थित है, जो कुतुबुद्दीन बख्तियार कल्कि की दरगाह के नाम से प्रसिद्ध है। यह अजमेर के ख्वाजा मोइनुद्दीन चिश्ती के शिष्य और आध्यात्मिक उत्तराधिकारी थे इस वजह से उन्हें उच्च सम्मान प्राप्त था।  संत को विभिन्न शासकों द्वारा उच्च सम्मान में रखा गया था और उनमें से कई उनकी कब्र के आसपास विभिन्न बाड़ों में दफन थे। यहां दफन किए गए कुछ लोकप्रिय लोग बहादुर शाह प्रथम, शाह आलम द्वितीय और अकबर द्वितीय हैं।");
        temp2.setImage(R.drawable.p3_dargah_qutub_sahib_at_mehrauli);
        place_models.add(temp2);

        Place_model temp3 = new Place_model();
        temp3.setTitile("शेख सलीम चिश्ती की दरगाह, फतेहपुर सीकरी");
        temp3.setDescription("शेख सलीम चिश्ती की सफेद संगमरमर की कब्र भारत में इस्लाम के पवित्र स्थानों में प्रमुख स्थान रखती है। यह इस क्षेत्र में सबसे महत्वपूर्ण सूफी दरगाहों में से एक है और यह हिंदुओं के साथ-साथ मुसलमानों के बीच भी बहुत पवित्र स्थान मानता है। हर गुरुवार, हजारों स्थानीय लोग इस महान संत की दरगाह पर आते हैं। यह 1570 में बनाया गया था और माना जाता है कि यहां की निःसंतान महिलाएं संतान का आशीर्वाद पाने के लिए इस जगह पर आती है। दरगाह में और उसके आस-पास का पूरा माहौल सैकड़ों पुरुषों और महिलाओं के साथ दिव्य दिखता है जब प्रार्थना के लिए यहाँ मौजूद होते हैं। दरगाह में जियारत  करने वाले कब्र पर गुलाब के फूल चढ़ाते हैं। दरगाह में प्रवेश करते समय, आपको अपने सिर को टोपी या कपड़े के टुकड़े के माध्यम से कवर करने की आवश्यकता होती है। मुगल सम्राट अकबर द्वारा प्रसिद्ध संत शेख सलीम चिश्ती के सम्मान के लिए फतेहपुर शहर सीकरी गांव में स्थापित किया गया था ।");
        temp3.setImage(R.drawable.p4_sheikh_salim_chisti_dargah);
        place_models.add(temp3);


        Place_model temp4 = new Place_model();
        temp4.setTitile("जामा मस्जिद, दिल्ली");
        temp4.setDescription("जामा मस्जिद भारत की सबसे बड़ी मस्जिद है जो पुरानी दिल्ली में स्थित है। मस्जिद में की गई नक्काशी इसे और असाधारण बनाती है। यह मुगल स्मारक एक विशिष्ट संरचना है जिसमें सौ गुंबद और स्तंभ हैं और पीले बलुआ पत्थर में निर्मित है। इस मस्जिद की मुख्य विशेषता यह है कि कोई भी गुंबद समान ऊंचाई का नहीं है; प्रत्येक गुंबद दूसरों से अलग है। भारत में इस्लाम के सबसे महत्वपूर्ण पवित्र स्थानों में से एक। यह सम्राट और उनके दरबारियों के लिए प्रथागत था कि वह हर शुक्रवार को 'जुम्मे की नमाज' में शामिल होने के लिए मस्जिद का दौरा करें। मस्जिद में जाने वाले कुछ लोगों के लिए एक ड्रेस कोड है। सिर ढंका होना चाहिए और सभी को लुंगी पहननी चाहिए। लोगों को नंगे पांव ही प्रवेश करना चाहिए। जामा मस्जिद का निर्माण सम्राट शाहजहाँ ने 6 साल की अवधि में 5000 श्रमिकों की सहायता से वर्ष 1650 में करवाया था। शाहजहाँ ने आगरा में ताजमहल और लाल किला भी बनवाया था जो जामा मस्जिद के सामने था। मस्जिद में तीन द्वार, चार मीनारें और दो 40 मीटर ऊंची मीनारें हैं, जो लाल बलुआ पत्थर और सफेद पत्थर की पट्टियों के साथ बनाई गई हैं। मस्जिद को उस्ताद खलील द्वारा डिजाइन किया गया है, जो अपने समय के महान मूर्तिकार के रूप में जाने जाते थे।");
        temp4.setImage(R.drawable.p5_jama_masjid_delhi);
        place_models.add(temp4);

        Place_model temp5 = new Place_model();
        temp5.setTitile("दरगाह हज़रत निज़ामुद्दीन");
        temp5.setDescription("दिल्ली में स्थित, हज़रत निज़ामुद्दीन दुनिया के सबसे प्रसिद्ध सूफ़ी संतों में से एक, निज़ामुद्दीन औलिया (1238 - 1325 CE) की दरगाह (मकबरा) है। दरगाह परिसर के अंदर, कवि अमीर खुसरो, मुगल राजकुमारी जहान आरा बेगम और इनायत खान की कब्रें पा सकते हैं। दरगाह, चिश्ती के विश्व प्रसिद्ध सूफी संत, निजामुद्दीन औलिया के लिए पवित्र है, जिनका जन्म 1238 में उत्तर प्रदेश के बदायूं में हुआ था। उन्होंने चिश्ती के आदेश का प्रचार करने के लिए दिल्ली की यात्रा की और फिर अंत में घियासपुर में बस गए। निजामुद्दीन औलिया ने लोगों को सिखाया कि प्यार और शांति उन्हें अल्लाह  के करीब लाने में मदद कर सकती है; लोगों को अपने जाति, पंथ और धर्म के बावजूद सेवा करते रहना चाहिए। अपने जीवन के दौरान, उनके पास हज़रत नसीरुद्दीन महमूद चिराग देहलवी और अमीर खुसरो जैसे कई अनुयायी थे। 3 अप्रैल 1325 को, उनका निधन हो गया, और उनकी दरगाह का निर्माण तुगलक वंश के मुहम्मद बिन तुगलक द्वारा किया गया था, जो उनके शौकीन अनुयायी भी थे।");
        temp5.setImage(R.drawable.p6_nizamuddin_dargah);
        place_models.add(temp5);


        Place_model temp6 = new Place_model();
        temp6.setTitile("मस्जिद अल-हरम");
        temp6.setDescription("मस्जिद अल-हरम (\\\"द सेक्रेड मस्जिद\\\"), मक्का शहर में एक बड़ी मस्जिद है , और इस्लाम में सबसे बड़ी है । यह काबा को घेरता है, जिस स्थान पर नमाज में हर दिन सभी मुस्लिमों का सामना होता है, जिसे मुसलमानों द्वारा पृथ्वी पर सबसे पवित्र स्थान माना जाता है। इस्लाम की शिक्षाओं के अनुसार, कुरान में अल्लाह, मस्जिद शब्द का इस्तेमाल तब किया गया जब म. इब्राहिम ( अब्राहम ) द्वारा स्थापित स्थलों और कुरान के रहस्योद्घाटन से सदियों पहले अल्लाह की इबादत के घरों के रूप में उनकी संतान के रूप में उल्लेख किया गया था । इन स्थानों में से पहला मक्का में मस्जिद अल हरम है और दूसरा यरूशलेम में अल-अक्सा मस्जिद है ।");
        temp6.setImage(R.drawable.p7_masjid_al_haram);
        place_models.add(temp6);

        Place_model temp7 = new Place_model();
        temp7.setTitile("अल-अक्सा मस्जिद, येरुशलम");
        temp7.setDescription("जिसे टेम्पल माउंट के नाम से भी जाना जाता है, यह शिया और सुन्नी इस्लाम में एक पवित्र स्थल है और येरुशलम के पुराने शहर में स्थित है और व्यापक रूप से टेम्पल माउंट के रूप में माना जाता है। इसमें अल-अक्सा मस्जिद और डोम ऑफ द रॉक शामिल हैं । यह सुन्नी इस्लाम का तीसरा सबसे पवित्र स्थल है, और यहूदी धर्म द्वारा इसे दुनिया का सबसे पवित्र स्थल भी माना जाता है । अल-अक्सा मस्जिद शब्द कुरान में गढ़ा गया था:");
        temp7.setImage(R.drawable.p8_al_aqsa_mosque);
        place_models.add(temp7);

        Place_model temp8 = new Place_model();
        temp8.setTitile("हाजी अली दरगाह");
        temp8.setDescription("हाजी अली दरगाह दक्षिणी मुंबई में एक आइलैंड पर स्थित है। अरब सागर से घिरा यह धार्मिक दरगाह मुंबई के सबसे उल्लेखनीय आकर्षणों में से एक है। हजारों लोग हाजी अली अपने धर्मों की परवाह किए बिना जाते हैं। हाजी अली में मुस्लिम संत पीर हाजी अली शाह बुखारी का मकबरा चट्टानों पर बना है। और मजार के अलावा एक शानदार मस्जिद है। मस्जिद मुगल वास्तुकला में बनाई गई है और मीनारों और गुंबद के साथ अलंकृत है। हाजी अली दरगाह महत्वपूर्ण है क्योंकि इसमें एक महान मुस्लिम संत हाजी अली की मजार है। ऐसा माना जाता है कि संत अपनी सारी सांसारिक संपत्ति त्याग कर मक्का चले गए थे। लोगों के प्रति उनके निस्वार्थ प्रेम और सेवाओं ने उन्हें एक अत्यंत सम्मानित व्यक्तित्व बना दिया।");
        temp8.setImage(R.drawable.p9_haji_ali_dargah);
        place_models.add(temp8);

        Place_model temp9 = new Place_model();
        temp9.setTitile("ख्वाजा मोइन-उद-दीन चिश्ती की दरगाह, अजमेर");
        temp9.setDescription("ख्वाजा मोइन-उद-दीन चिश्ती की दरगाह केवल राजस्थान ही नहीं, बल्कि भारत के सभी मुस्लिमों का सबसे पवित्र स्थान  है। इस स्थान को अजमेर शरीफ के नाम से जाना जाता है, यह प्रसिद्ध सूफी संत ख्वाजा मोइनुद्दीन चिश्ती के नश्वर अवशेषों को समेटता है। राजस्थान के अजमेर शहर में स्थित, इस दरगाह में सभी धर्मों के लोगों, कलाकारों और पंथों के लोग आते हैं। दरगाह मुगल वास्तुकला और उनके विश्वास का एक जीवंत उदाहरण है। मुगल सम्राट शाहजहाँ की बेटी ने विशेष रूप से महिला अनुयायियों के लिए एक प्रार्थना कक्ष स्थापित किया था।");
        temp9.setImage(R.drawable.p10_khwaja_moinuddin_chishti);
        place_models.add(temp9);



        // The English list reuses the same drawables as the Hindi list, paired by position.
        Place_model temp11 = new Place_model();
        temp11.setTitile("MUHARRAM");
        temp11.setDescription("This is the Muslim festival of mourning. Muharram is observed in the first month of the Hijri year. The Shia community in particular celebrates this festival with great enthusiasm. They fast, offer prayers and recite the Quran and sing elegies in homage to the martyrs during the celebrations. On the final day, Tajjas are taken out in grand processions, accompanied by brass brands and bagpipes playing sad tunes. The Tajjas represent the mausoleum of Hazrat Imam Hussain. The processions terminate at Karbala where the Tajjas are ceremoniously buried. Hazrat Hussain was the second son of Fatimah, the prophet Mohammad\'s daughter.\\r\\n" +
                "The sad celebration called \\\"Majlis-e-Shoora\\\" is observed with great passion at Lucknow, the stronghold of the Shia community and also at Delhi, Agra and Jaipur. After the burial of the tajjas, they go to their places and offer money, etc to the poor. They observe this day of Martyrdom in peace and silence. Muharram is in fact a sort of ceremony for showing gratitude to the departed souls who fought so bravely for preserving their faith.");
        temp11.setImage(R.drawable.p1_the_kaaba);
        place_models_en.add(temp11);


        Place_model temp12 = new Place_model();
        temp12.setTitile("MILAD-UL-NABI");
        temp12.setDescription("This festival commemorates the birthday of Hazrat Mohammad and it falls on the 12th day of Rabi-ul-Awwal month. Prophet Mohammad was born in 571 A.D on April12th, in Mecca in Arabia. On the day of Milad, the Prophet\'s teachings are repeated, the Quran is read and religious discourses are arranged in the mosques. The Muslims invite their friends and relatives for a grand feast on this day.");
        temp12.setImage(R.drawable.p2_al_masjid_an_nabawi);
        place_models_en.add(temp12);



        Place_model temp13 = new Place_model();
        temp13.setTitile("SHAB E MIRAJ");
        temp13.setDescription("Shab e Miraj or the Night of Journey carries great significance in Islam. It was the night when the Prophet (PBUH) was carried to the Heavens and experienced several miracles along the way.\\r\\n" +
                "The night started off with Angel Jibrael appearing before the Prophet (PBUH). One night as the Muhammad (PBUH) was asleep in the Kabah, Angel Jibrael appeared and cleaned his heart and stomach out with Zam Zam. Subsequently he took Muhammad (PBUH) from the Masjid al Haram in Makkah to the Masjid al Aqsa in Jerusalem. The mode of transportation used for this commute in the middle of the night was Burraq, a white mule like animal. On reaching Masjid al Aqsa, Prophet Muhammad (PBUH) realized that all the other Prophets, who came before him, were already present there. Over here Muhammad (PBUH) led all of the Prophets in prayer.");
        temp13.setImage(R.drawable.p3_dargah_qutub_sahib_at_mehrauli);
        place_models_en.add(temp13);




        Place_model temp14 = new Place_model();
        temp14.setTitile("SHAB-I-BARAT");
        temp14.setDescription("The Muslims on this particular day, the fourteenth day of Shaban, God registers the actions of all men and dispenses their fates according to their deeds. It is celebrated with illuminations, fireworks and crackers. People distribute food and sweets in the name of their deceased ancestors and offer flowers for their graves. The shias associate this night with the birth of their last Imam.");
        temp14.setImage(R.drawable.p4_sheikh_salim_chisti_dargah);
        place_models_en.add(temp14);




        Place_model temp15 = new Place_model();
        temp15.setTitile("RAMZAN");
        temp15.setDescription("Legend says that God conveyed the message of Quran to Hazrat Mohammad through Gabriel in the days of Ramzan. All through the month of Ramzan the devout Muslims keep strict fast. Only before sunrise and after sunset they take any food. For the morning \\\"Sehri\\\", generally cooked in milk, and tea or water is drunk. Then the call for prayer is heard from the mosques, and the children and men set to their mosques to offer \\\"Namaz\\\". Women stay at their houses and recite the Koran. But the fasting during the days of Ramzan does not affect the daily routine of the Muslims and they go on with their daily chores.\\r\\n" +
                "As the sun sets, the call for the Maghrib prayers are heard from the mosques and the fast is broken. It is called \\\"Iftar\\\" and the fast is broken with a sip of water, a few dates and some fruits. The food taken in Iftar is called Iftari and special delicacies like fried cornflower, boiled grams and lentils, meat kebabs and sweet meats are taken. Thus the 29 or 30 days of the month of Ramzan pass and the sighting of the new moon brings glad tidings of Eid-ul-fitr and the end of the month of Ramzan.");
        temp15.setImage(R.drawable.p5_jama_masjid_delhi);
        place_models_en.add(temp15);




        Place_model temp16 = new Place_model();
        temp16.setTitile("EID-UL-FITR");
        temp16.setDescription("Eid-ul-fitr means the joy at the end of the days of fasting. This is the day following the appearance of the new moon. The Muslims put on their best clothes. The Eid prayers are said between the early morning and the noon prayers. Once the prayer is over they greet each other: Eid Mubarak! This festival is particularly the favorite of children. They are given special money called \\\"Eidee\\\" by their parents for buying toys and balloons on this day. Special delicacies are prepared. They include \\\"Seviyan\\\", vermicelli\'s sweet preparation, \\\"Sheer Korma, and other savoury dishes.");
        temp16.setImage(R.drawable.p6_nizamuddin_dargah);
        place_models_en.add(temp16);




        Place_model temp17 = new Place_model();
        temp17.setTitile("EID-UL-ZUHA");
        temp17.setDescription("It is one of the grandest festivals of the Muslims and it is also called Bakrid. It falls on the 10th day of the Muslim month of Zil- Hijja. Hazrat Ibrahim was ordered by Allah in a dream to sacrifice his dearest thing. So, he decided to offer his son and with the permission of his family blindfolded his son and struck him with his sword. To his amazement when he opened his eyes he saw that he had sacrificed a ram in the place of his son. This is the legend behind the festival. So on this day a ram or a goat or a camel is sacrificed and distributed among the near and dear ones.\\r\\n" +
                "This festival falls about two months and nine days after Eid-ul-Fitr. On this occasion Muslims who can afford go on a pilgrimage to Mecca and this is called Haj. On this day others go to the mosque and offer prayers. Charities are practiced on this day.");
        temp17.setImage(R.drawable.p7_masjid_al_haram);
        place_models_en.add(temp17);


        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip a layout pass.
        rv_place.setHasFixedSize(true);
        rv_place.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        PlaceAdapter adapter;
        // A missing "en" key reads as false, so a fresh install takes the else branch.
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean is_language = pref.getBoolean("en", false);
        if (is_language){
            adapter = new PlaceAdapter(MuslimPlacesActivity.this, place_models);
        }else {
            adapter = new PlaceAdapter(MuslimPlacesActivity.this, place_models_en);
        }
        // The adapter is built once here. Lists changed after this point are not shown unless the
        // adapter is notified.
        rv_place.setAdapter(adapter);

    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Decides whether to try for an ad. Ads are hidden if "REMOVE_ADS" is set or the device is
     * offline. An EEA user without stored consent goes through the consent flow first. Everyone
     * else goes straight to AdsProcess.
     */
    private void AdMobConsent() {
        // Runs from onResume, so the whole decision is checked again, and may start a new ad load,
        // every time the screen returns to the foreground.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(MuslimPlacesActivity.this, this);
                    }
                } else {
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
     * Loads an ad only when "GOOGLE_PLAY_STORE_USER_ONLY" is true. Because the default is false, a
     * missing flag hides the ad area.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Looks the layout up on every call because rel_native_ad is never set in onCreate, and this
     * can run before any ad has loaded.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Builds and sends one native ad request. The unit id and the request type are chosen by the
     * same "decide" preference. Any change to one branch must be matched in the other, or an Ad
     * Manager unit could be sent a plain AdMob request.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // "decide" equal to "0", which is also the value when unset, selects the Ad Manager
        // ("adx_native") unit. Any other value selects the AdMob unit.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(MuslimPlacesActivity.this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(MuslimPlacesActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        // Inflated with a null parent, so layout_ attributes on the template root
                        // are ignored. The FrameLayout's own layout rules size it instead.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Clearing first keeps repeated loads, one per resume, from stacking
                        // several ad views in the same frame.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }
                });

        // Video ads start muted so a video creative does not play sound without the user choosing
        // to.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        final NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // A failed load is only logged. There is no retry and no hiding of the ad area here.
        final AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();


        Bundle extras = new Bundle();
        // "npa" = "1" asks the Google Mobile Ads SDK for non-personalized ads. It is attached only
        // when "SHOW_NON_PERSONALIZE_ADS" is set, on either request path.
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = (AdManagerAdRequest) new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds one loaded ad to the inflated template. Every asset view must be registered on adView
     * before setNativeAd at the end, so the SDK can track impressions and clicks on them.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Overwrites the previous reference, so lifecycle cleanup only ever reaches the most
        // recent ad.
        ad_mob_native_ad = nativeAd;

        // Set other ad assets.
        adView.findViewById(R.id.ad_app_icon).setEnabled(false);
        adView.findViewById(R.id.ad_headline).setEnabled(false);
        adView.findViewById(R.id.ad_body).setEnabled(false);
        adView.findViewById(R.id.tertiary).setEnabled(false);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The tertiary view is registered as the advertiser view here and may be re-registered
        // below as the store view.
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // Without an icon the view is removed from layout, so the headline and body shift into
            // its space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The tertiary slot shows the store name when the ad has a store but no advertiser.
        // Otherwise it shows the advertiser, or an empty string if neither applies.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adView.findViewById(R.id.tertiary));
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        }
        ((TextView) adView.getAdvertiserView()).setText(adHasOnlyStore(nativeAd) ? nativeAd.getStore() : !TextUtils.isEmpty(nativeAd.getAdvertiser()) ? nativeAd.getAdvertiser() : "");
        // The body is forced visible even when getBody() returned null or empty text.
        adView.getBodyView().setVisibility(View.VISIBLE);
        // Must stay last. Views registered after this call are not tracked by the SDK.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty. Example: store
     * "Google Play" with advertiser "" gives true. Both set gives false.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no ad ever loaded, because it was hidden, offline,
        // or failed.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the bound ad whenever the screen leaves the foreground. onResume then runs
        // AdMobConsent again, which may request a fresh one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        places_activity = this;

        // Called after places_activity is set, so code reached from the consent flow can already
        // see this activity.
        AdMobConsent();
    }

}
