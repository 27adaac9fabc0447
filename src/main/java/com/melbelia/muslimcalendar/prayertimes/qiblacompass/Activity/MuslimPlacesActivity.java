/*
 * Shows a list of ten Islamic holy places in Hindi or English and may load a native ad into a slot
 * on the same screen. onCreate builds two parallel lists of Place_model entries, picks one from a
 * stored boolean and hands it to PlaceAdapter. DetailedClick, the OnDetailedClick callback, opens
 * DetailedActivity with one entry's fields. Each onResume runs AdMobConsent, which checks stored
 * flags and either hides the ad layout or calls LoadAdMobNativeAd. A loaded ad is bound by
 * PopulateAdMobNativeAdView and kept in ad_mob_native_ad, which onPause and onDestroy release.
 */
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
 * The activity is its own click listener for the back icon and also implements OnDetailedClick.
 * PlaceAdapter is constructed with this activity as its first argument.
 */
public class MuslimPlacesActivity extends AppCompatActivity implements View.OnClickListener, OnDetailedClick {

    ImageView iv_back;
    RecyclerView rv_place;
    /**
     * place_models holds the Hindi entries and place_models_en the English ones. Both get ten
     * entries in the same order, with the same drawable at each index, so a given index names the
     * same place in either list.
     */
    ArrayList<Place_model> place_models, place_models_en;
    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing activity.
     * onCreate fills every field through the setters, and the getters read them back.
     */
    public class Place_model{
        String title,description;
        /**
         * Holds a drawable resource id from R.drawable, boxed as Integer so it matches the image
         * parameter of DetailedClick.
         */
        Integer image;

        public String getDescription() {
            return description;
        }

        public Integer getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(Integer image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Builds an Intent for DetailedActivity carrying the three values under the keys "title",
     * "description" and "image". The receiving screen must read these same keys, so renaming one
     * here leaves that value unread there.
     */
    @Override
    public void DetailedClick(String title, String Description, Integer image) {
        Intent intent = new Intent(MuslimPlacesActivity.this, DetailedActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", Description);
        intent.putExtra("image", image);
        startActivity(intent);
    }
    /**
     * Public, and set to this only in onResume, so it stays null until the first resume.
     */
    public Activity places_activity = null;
    /**
     * Assigned by findViewById in HideViews and in the ad-loaded callback rather than in onCreate,
     * so every use looks the view up first.
     */
    RelativeLayout rel_native_ad;
    MyPref myPref;
    /**
     * For each load, only one of these two request fields is rebuilt, chosen by the "decide"
     * preference; the other keeps any earlier value.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * The ad currently bound to the screen, or null. PopulateAdMobNativeAdView destroys the
     * previous one before replacing it, onPause destroys it and clears the field, and onDestroy
     * destroys whatever is left.
     */
    com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_muslim_places);
        // LoadAdMobNativeAd reads ad unit ids through myPref, so it has to exist before onResume
        // starts the ad flow.
        myPref = new MyPref(MuslimPlacesActivity.this);
        ConstantMethod.BottomNavigationColor(MuslimPlacesActivity.this);
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_place = findViewById(R.id.rv_place);

        // Both lists are rebuilt from the literals on every onCreate, including after a
        // configuration change; nothing is restored from savedInstanceState.
        place_models = new ArrayList<>();
        place_models_en = new ArrayList<>();

        // The next ten entries, temp0 to temp9, make up the Hindi list.
        Place_model temp0 = new Place_model();
        temp0.setTitle("मपवित्र काबा (मक्का, सऊदी अरब)");
        temp0.setDescription("जपवित्र काबा सऊदी अरब के हेजाज प्रांत की राजधानी मक्का में स्थित है। मक्का शहर वार्षिक हज तीर्थयात्रा, जो इस्लाम के 5 स्तंभों में एक है, के लिए प्रसिद्ध है। यहां प्रत्येक वर्ष मुहर्रम माह में लगभग 20 से 25 लाख हजयात्री आते हैं। यहां काबा के अलावा मस्जिद-अल-हरम भी स्थित है। मक्का में ही पैगंबर हजरत मुहम्मद अलैहिस्सलाम का जन्म हुआ था। पैगंबर हजरत इब्राहीम ने मक्का में काबा को सबसे पहले पवित्र जगह बनाया था। यहां उन्होंने ही पुनर्निर्माण कार्य किया था।");
        temp0.setImage(R.drawable.p1_the_kaaba);
        place_models.add(temp0);


        Place_model temp1 = new Place_model();
        temp1.setTitle("अल-मस्जिद-नबावी, मदीना");
        temp1.setDescription("अल-मस्जिद- नबावी या मदीना में स्थित पैगंबर की मस्जिद , इस्लाम का दूसरा सबसे पवित्र स्थल है। मूल रूप से मुहम्मद का घर था; वह मदीना में अपने प्रवास के बाद वहां बस गए, और बाद में मैदान पर एक मस्जिद का निर्माण किया। उन्होंने खुद निर्माण के भारी काम में हिस्सेदारी की। मूल मस्जिद एक खुली हवा वाली इमारत थी। मस्जिद एक सामुदायिक केंद्र, एक अदालत और एक धार्मिक स्कूल के रूप में भी कार्य करती थी। कुरान पढ़ाने वाले लोगों के लिए एक उठाया हुआ मंच था। इमारत की मूल योजना दुनिया भर में अन्य मस्जिदों के निर्माण में अपनाई गई है। बाद के इस्लामी शासकों ने मस्जिद का बहुत विस्तार और सजावट की। साइट की सबसे महत्वपूर्ण विशेषता मस्जिद के केंद्र पर हरे रंग का गुंबद है, जहां मुहम्मद की कब्र स्थित है। 1817 CE में निर्मित और 1839 CE में हरे रंग में चित्रित, इसे पैगंबर के डोम के रूप में जाना जाता है । मुहम्मद के बगल में प्रारंभिक मुस्लिम नेता अबू बक्र और उमर दफन हैं। मदीना ऐतिहासिक रूप से महत्वपूर्ण क़ुबा मस्जिद और मस्जिद अल-क़िबलातयन का घर भी है ।");
        temp1.setImage(R.drawable.p2_al_masjid_an_nabawi);
        place_models.add(temp1);


        Place_model temp2 = new Place_model();
        temp2.setTitle("दरगाह-कुतुब-साहिब");
        temp2.setDescription("दरगाह-कुतुब-साहिब, महरौली गाँव में गंडक की बावली के पास स्थित है, जो कुतुबुद्दीन बख्तियार कल्कि की दरगाह के नाम से प्रसिद्ध है। यह अजमेर के ख्वाजा मोइनुद्दीन चिश्ती के शिष्य और आध्यात्मिक उत्तराधिकारी थे इस वजह से उन्हें उच्च सम्मान प्राप्त था।  संत को विभिन्न शासकों द्वारा उच्च सम्मान में रखा गया था और उनमें से कई उनकी कब्र के आसपास विभिन्न बाड़ों में दफन थे। यहां दफन किए गए कुछ लोकप्रिय लोग बहादुर शाह प्रथम, शाह आलम द्वितीय और अकबर द्वितीय हैं।");
        temp2.setImage(R.drawable.p3_dargah_qutub_sahib_at_mehrauli);
        place_models.add(temp2);

        Place_model temp3 = new Place_model();
        temp3.setTitle("शेख सलीम चिश्ती की दरगाह, फतेहपुर सीकरी");
        temp3.setDescription("शेख सलीम चिश्ती की सफेद संगमरमर की कब्र भारत में इस्लाम के पवित्र स्थानों में प्रमुख स्थान रखती है। यह इस क्षेत्र में सबसे महत्वपूर्ण सूफी दरगाहों में से एक है और यह हिंदुओं के साथ-साथ मुसलमानों के बीच भी बहुत पवित्र स्थान मानता है। हर गुरुवार, हजारों स्थानीय लोग इस महान संत की दरगाह पर आते हैं। यह 1570 में बनाया गया था और माना जाता है कि यहां की निःसंतान महिलाएं संतान का आशीर्वाद पाने के लिए इस जगह पर आती है। दरगाह में और उसके आस-पास का पूरा माहौल सैकड़ों पुरुषों और महिलाओं के साथ दिव्य दिखता है जब प्रार्थना के लिए यहाँ मौजूद होते हैं। दरगाह में जियारत  करने वाले कब्र पर गुलाब के फूल चढ़ाते हैं। दरगाह में प्रवेश करते समय, आपको अपने सिर को टोपी या कपड़े के टुकड़े के माध्यम से कवर करने की आवश्यकता होती है। मुगल सम्राट अकबर द्वारा प्रसिद्ध संत शेख सलीम चिश्ती के सम्मान के लिए फतेहपुर शहर सीकरी गांव में स्थापित किया गया था ।");
        temp3.setImage(R.drawable.p4_sheikh_salim_chisti_dargah);
        place_models.add(temp3);


        Place_model temp4 = new Place_model();
        temp4.setTitle("जामा मस्जिद, दिल्ली");
        temp4.setDescription("जामा मस्जिद भारत की सबसे बड़ी मस्जिद है जो पुरानी दिल्ली में स्थित है। मस्जिद में की गई नक्काशी इसे और असाधारण बनाती है। यह मुगल स्मारक एक विशिष्ट संरचना है जिसमें सौ गुंबद और स्तंभ हैं और पीले बलुआ पत्थर में निर्मित है। इस मस्जिद की मुख्य विशेषता यह है कि कोई भी गुंबद समान ऊंचाई का नहीं है; प्रत्येक गुंबद दूसरों से अलग है। भारत में इस्लाम के सबसे महत्वपूर्ण पवित्र स्थानों में से एक। यह सम्राट और उनके दरबारियों के लिए प्रथागत था कि वह हर शुक्रवार को 'जुम्मे की नमाज' में शामिल होने के लिए मस्जिद का दौरा करें। मस्जिद में जाने वाले कुछ लोगों के लिए एक ड्रेस कोड है। सिर ढंका होना चाहिए और सभी को लुंगी पहननी चाहिए। लोगों को नंगे पांव ही प्रवेश करना चाहिए। जामा मस्जिद का निर्माण सम्राट शाहजहाँ ने 6 साल की अवधि में 5000 श्रमिकों की सहायता से वर्ष 1650 में करवाया था। शाहजहाँ ने आगरा में ताजमहल और लाल किला भी बनवाया था जो जामा मस्जिद के सामने था। मस्जिद में तीन द्वार, चार मीनारें और दो 40 मीटर ऊंची मीनारें हैं, जो लाल बलुआ पत्थर और सफेद पत्थर की पट्टियों के साथ बनाई गई हैं। मस्जिद को उस्ताद खलील द्वारा डिजाइन किया गया है, जो अपने समय के महान मूर्तिकार के रूप में जाने जाते थे।");
        temp4.setImage(R.drawable.p5_jama_masjid_delhi);
        place_models.add(temp4);

        Place_model temp5 = new Place_model();
        temp5.setTitle("दरगाह हज़रत निज़ामुद्दीन");
        temp5.setDescription("दिल्ली में स्थित, हज़रत निज़ामुद्दीन दुनिया के सबसे प्रसिद्ध सूफ़ी संतों में से एक, निज़ामुद्दीन औलिया (1238 - 1325 CE) की दरगाह (मकबरा) है। दरगाह परिसर के अंदर, कवि अमीर खुसरो, मुगल राजकुमारी जहान आरा बेगम और इनायत खान की कब्रें पा सकते हैं। दरगाह, चिश्ती के विश्व प्रसिद्ध सूफी संत, निजामुद्दीन औलिया के लिए पवित्र है, जिनका जन्म 1238 में उत्तर प्रदेश के बदायूं में हुआ था। उन्होंने चिश्ती के आदेश का प्रचार करने के लिए दिल्ली की यात्रा की और फिर अंत में घियासपुर में बस गए। निजामुद्दीन औलिया ने लोगों को सिखाया कि प्यार और शांति उन्हें अल्लाह  के करीब लाने में मदद कर सकती है; लोगों को अपने जाति, पंथ और धर्म के बावजूद सेवा करते रहना चाहिए। अपने जीवन के दौरान, उनके पास हज़रत नसीरुद्दीन महमूद चिराग देहलवी और अमीर खुसरो जैसे कई अनुयायी थे। 3 अप्रैल 1325 को, उनका निधन हो गया, और उनकी दरगाह का निर्माण तुगलक वंश के मुहम्मद बिन तुगलक द्वारा किया गया था, जो उनके शौकीन अनुयायी भी थे।");
        temp5.setImage(R.drawable.p6_nizamuddin_dargah);
        place_models.add(temp5);


        Place_model temp6 = new Place_model();
        temp6.setTitle("मस्जिद अल-हरम");
        temp6.setDescription("मस्जिद अल-हरम (\\\"द सेक्रेड मस्जिद\\\"), मक्का शहर में एक बड़ी मस्जिद है , और इस्लाम में सबसे बड़ी है । यह काबा को घेरता है, जिस स्थान पर नमाज में हर दिन सभी मुस्लिमों का सामना होता है, जिसे मुसलमानों द्वारा पृथ्वी पर सबसे पवित्र स्थान माना जाता है। इस्लाम की शिक्षाओं के अनुसार, कुरान में अल्लाह, मस्जिद शब्द का इस्तेमाल तब किया गया जब म. इब्राहिम ( अब्राहम ) द्वारा स्थापित स्थलों और कुरान के रहस्योद्घाटन से सदियों पहले अल्लाह की इबादत के घरों के रूप में उनकी संतान के रूप में उल्लेख किया गया था । इन स्थानों में से पहला मक्का में मस्जिद अल हरम है और दूसरा यरूशलेम में अल-अक्सा मस्जिद है ।");
        temp6.setImage(R.drawable.p7_masjid_al_haram);
        place_models.add(temp6);

        Place_model temp7 = new Place_model();
        temp7.setTitle("अल-अक्सा मस्जिद, येरुशलम");
        temp7.setDescription("जिसे टेम्पल माउंट के नाम से भी जाना जाता है, यह शिया और सुन्नी इस्लाम में एक पवित्र स्थल है और येरुशलम के पुराने शहर में स्थित है और व्यापक रूप से टेम्पल माउंट के रूप में माना जाता है। इसमें अल-अक्सा मस्जिद और डोम ऑफ द रॉक शामिल हैं । यह सुन्नी इस्लाम का तीसरा सबसे पवित्र स्थल है, और यहूदी धर्म द्वारा इसे दुनिया का सबसे पवित्र स्थल भी माना जाता है । अल-अक्सा मस्जिद शब्द कुरान में गढ़ा गया था:");
        temp7.setImage(R.drawable.p8_al_aqsa_mosque);
        place_models.add(temp7);

        Place_model temp8 = new Place_model();
        temp8.setTitle("हाजी अली दरगाह");
        temp8.setDescription("हाजी अली दरगाह दक्षिणी मुंबई में एक आइलैंड पर स्थित है। अरब सागर से घिरा यह धार्मिक दरगाह मुंबई के सबसे उल्लेखनीय आकर्षणों में से एक है। हजारों लोग हाजी अली अपने धर्मों की परवाह किए बिना जाते हैं। हाजी अली में मुस्लिम संत पीर हाजी अली शाह बुखारी का मकबरा चट्टानों पर बना है। और मजार के अलावा एक शानदार मस्जिद है। मस्जिद मुगल वास्तुकला में बनाई गई है और मीनारों और गुंबद के साथ अलंकृत है। हाजी अली दरगाह महत्वपूर्ण है क्योंकि इसमें एक महान मुस्लिम संत हाजी अली की मजार है। ऐसा माना जाता है कि संत अपनी सारी सांसारिक संपत्ति त्याग कर मक्का चले गए थे। लोगों के प्रति उनके निस्वार्थ प्रेम और सेवाओं ने उन्हें एक अत्यंत सम्मानित व्यक्तित्व बना दिया।");
        temp8.setImage(R.drawable.p9_haji_ali_dargah);
        place_models.add(temp8);

        Place_model temp9 = new Place_model();
        temp9.setTitle("ख्वाजा मोइन-उद-दीन चिश्ती की दरगाह, अजमेर");
        temp9.setDescription("ख्वाजा मोइन-उद-दीन चिश्ती की दरगाह केवल राजस्थान ही नहीं, बल्कि भारत के सभी मुस्लिमों का सबसे पवित्र स्थान  है। इस स्थान को अजमेर शरीफ के नाम से जाना जाता है, यह प्रसिद्ध सूफी संत ख्वाजा मोइनुद्दीन चिश्ती के नश्वर अवशेषों को समेटता है। राजस्थान के अजमेर शहर में स्थित, इस दरगाह में सभी धर्मों के लोगों, कलाकारों और पंथों के लोग आते हैं। दरगाह मुगल वास्तुकला और उनके विश्वास का एक जीवंत उदाहरण है। मुगल सम्राट शाहजहाँ की बेटी ने विशेष रूप से महिला अनुयायियों के लिए एक प्रार्थना कक्ष स्थापित किया था।");
        temp9.setImage(R.drawable.p10_khwaja_moinuddin_chishti);
        place_models.add(temp9);



        // The English counterparts start here: temp11 pairs with temp0, temp12 with temp1, and so
        // on up to temp20 with temp9. The numbering skips temp10.
        Place_model temp11 = new Place_model();
        temp11.setTitle("The Holy Kaaba (Mecca, Saudi Arabia)");
        temp11.setDescription("The holy Kaaba is in Mecca, the capital of the Hejaz province of Saudi Arabia. The city of Mecca is famous for the annual Hajj pilgrimage, one of the 5 pillars of Islam. About 2 to 2.5 million pilgrims come here every year in the month of Muharram. Besides the Kaaba, the Masjid al-Haram also stands here. The Prophet Hazrat Muhammad (peace be upon him) was born in Mecca. The Prophet Hazrat Ibrahim first made the Kaaba in Mecca a holy place, and it was he who rebuilt it.");
        temp11.setImage(R.drawable.p1_the_kaaba);
        place_models_en.add(temp11);

        Place_model temp12 = new Place_model();
        temp12.setTitle("Al-Masjid an-Nabawi, Medina");
        temp12.setDescription("Al-Masjid an-Nabawi, the Prophet's Mosque in Medina, is the second holiest site of Islam. It was originally Muhammad's house; he settled there after his migration to Medina and later built a mosque on the grounds. He himself shared in the heavy work of building it. The original mosque was an open-air building. The mosque also served as a community centre, a court and a religious school. There was a raised platform for the people who taught the Quran. The original plan of the building has been followed in building other mosques around the world. Later Islamic rulers greatly enlarged and decorated the mosque. The most important feature of the site is the green dome over the centre of the mosque, where the tomb of Muhammad lies. Built in 1817 CE and painted green in 1839 CE, it is known as the Dome of the Prophet. The early Muslim leaders Abu Bakr and Umar are buried beside Muhammad. Medina is also home to the historically important Quba Mosque and Masjid al-Qiblatayn.");
        temp12.setImage(R.drawable.p2_al_masjid_an_nabawi);
        place_models_en.add(temp12);

        Place_model temp13 = new Place_model();
        temp13.setTitle("Dargah Qutub Sahib");
        temp13.setDescription("Dargah Qutub Sahib, in Mehrauli village near the Gandhak ki Baoli, is famous as the dargah of Qutbuddin Bakhtiyar Kaki. He was the disciple and spiritual successor of Khwaja Moinuddin Chishti of Ajmer, and for this he was held in high esteem. The saint was held in high regard by various rulers, and many of them were buried in various enclosures around his tomb. Some well-known people buried here are Bahadur Shah I, Shah Alam II and Akbar II.");
        temp13.setImage(R.drawable.p3_dargah_qutub_sahib_at_mehrauli);
        place_models_en.add(temp13);

        Place_model temp14 = new Place_model();
        temp14.setTitle("Dargah of Sheikh Salim Chishti, Fatehpur Sikri");
        temp14.setDescription("The white marble tomb of Sheikh Salim Chishti holds a leading place among the holy places of Islam in India. It is one of the most important Sufi dargahs in the region, and Hindus as well as Muslims hold it very sacred. Every Thursday thousands of local people visit the dargah of this great saint. It was built in 1570, and it is believed that childless women come here to be blessed with children. The whole atmosphere in and around the dargah looks divine when hundreds of men and women are present here for prayer. Those who come to the dargah for ziyarat offer roses on the tomb. When entering the dargah, you need to cover your head with a cap or a piece of cloth. The city of Fatehpur was founded in Sikri village by the Mughal emperor Akbar in honour of the famous saint Sheikh Salim Chishti.");
        temp14.setImage(R.drawable.p4_sheikh_salim_chisti_dargah);
        place_models_en.add(temp14);

        Place_model temp15 = new Place_model();
        temp15.setTitle("Jama Masjid, Delhi");
        temp15.setDescription("The Jama Masjid, in Old Delhi, is the largest mosque in India. The carvings in the mosque make it all the more remarkable. This Mughal monument is a distinctive structure with a hundred domes and pillars, built in yellow sandstone. The main feature of this mosque is that no two domes are of the same height; each dome differs from the others. It is one of the most important holy places of Islam in India. It was customary for the emperor and his courtiers to visit the mosque every Friday to join the 'Jumme ki Namaz'. There is a dress code for some visitors to the mosque: the head must be covered and everyone must wear a lungi. People must enter barefoot. The Jama Masjid was built by the emperor Shah Jahan in the year 1650, over a period of 6 years, with the help of 5000 workers. Shah Jahan also built the Taj Mahal in Agra and the Red Fort, which faces the Jama Masjid. The mosque has three gates, four towers and two 40-metre-high minarets, built with strips of red sandstone and white stone. The mosque was designed by Ustad Khalil, who was known as the great sculptor of his time.");
        temp15.setImage(R.drawable.p5_jama_masjid_delhi);
        place_models_en.add(temp15);

        Place_model temp16 = new Place_model();
        temp16.setTitle("Dargah Hazrat Nizamuddin");
        temp16.setDescription("In Delhi, Hazrat Nizamuddin is the dargah (tomb) of Nizamuddin Auliya (1238 - 1325 CE), one of the world's most famous Sufi saints. Inside the dargah complex one can find the tombs of the poet Amir Khusro, the Mughal princess Jahan Ara Begum and Inayat Khan. The dargah is sacred to Nizamuddin Auliya, the world-famous Sufi saint of the Chishti order, who was born in 1238 in Badaun, Uttar Pradesh. He travelled to Delhi to spread the Chishti order and finally settled in Ghiyaspur. Nizamuddin Auliya taught people that love and peace can help bring them closer to Allah, and that people should go on serving others whatever their caste, creed and religion. During his life he had many followers, such as Hazrat Nasiruddin Mahmud Chirag Dehlavi and Amir Khusro. He passed away on 3 April 1325, and his dargah was built by Muhammad bin Tughlaq of the Tughlaq dynasty, who was also his devoted follower.");
        temp16.setImage(R.drawable.p6_nizamuddin_dargah);
        place_models_en.add(temp16);

        Place_model temp17 = new Place_model();
        temp17.setTitle("Masjid al-Haram");
        temp17.setDescription("Masjid al-Haram (\"The Sacred Mosque\") is a large mosque in the city of Mecca, and the largest in Islam. It surrounds the Kaaba, the place that all Muslims face in prayer every day, and which Muslims regard as the holiest place on earth. According to the teachings of Islam, Allah used the word mosque in the Quran for the places set up by Ibrahim (Abraham) and his descendants as houses of Allah's worship, centuries before the revelation of the Quran. The first of these places is the Masjid al-Haram in Mecca and the second is the Al-Aqsa Mosque in Jerusalem.");
        temp17.setImage(R.drawable.p7_masjid_al_haram);
        place_models_en.add(temp17);

        Place_model temp18 = new Place_model();
        temp18.setTitle("Al-Aqsa Mosque, Jerusalem");
        temp18.setDescription("Also known as the Temple Mount, it is a holy site in Shia and Sunni Islam, in the Old City of Jerusalem, and widely regarded as the Temple Mount. It includes the Al-Aqsa Mosque and the Dome of the Rock. It is the third holiest site of Sunni Islam, and Judaism too regards it as the holiest site in the world. The name Al-Aqsa Mosque comes from the Quran.");
        temp18.setImage(R.drawable.p8_al_aqsa_mosque);
        place_models_en.add(temp18);

        Place_model temp19 = new Place_model();
        temp19.setTitle("Haji Ali Dargah");
        temp19.setDescription("Haji Ali Dargah stands on an islet in south Mumbai. Surrounded by the Arabian Sea, this religious dargah is one of Mumbai's most notable attractions. Thousands of people visit Haji Ali whatever their religion. At Haji Ali, the tomb of the Muslim saint Pir Haji Ali Shah Bukhari is built on the rocks, and besides the tomb there is a magnificent mosque. The mosque is built in Mughal architecture and adorned with minarets and a dome. The Haji Ali Dargah is important because it holds the tomb of Haji Ali, a great Muslim saint. It is believed that the saint gave up all his worldly possessions and went to Mecca. His selfless love and service to people made him a deeply respected figure.");
        temp19.setImage(R.drawable.p9_haji_ali_dargah);
        place_models_en.add(temp19);

        Place_model temp20 = new Place_model();
        temp20.setTitle("Dargah of Khwaja Moin-ud-din Chishti, Ajmer");
        temp20.setDescription("The dargah of Khwaja Moin-ud-din Chishti is the holiest place not only of Rajasthan but of all the Muslims of India. Known as Ajmer Sharif, it holds the mortal remains of the famous Sufi saint Khwaja Moinuddin Chishti. In the city of Ajmer in Rajasthan, this dargah is visited by people of all religions, artists and creeds. The dargah is a living example of Mughal architecture and of their faith. The daughter of the Mughal emperor Shah Jahan set up a prayer hall especially for women followers.");
        temp20.setImage(R.drawable.p10_khwaja_moinuddin_chishti);
        place_models_en.add(temp20);


        // The adapter is set once and its list is never changed afterwards, so RecyclerView can
        // skip re-measuring itself for content changes.
        rv_place.setHasFixedSize(true);
        rv_place.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        PlaceAdapter adapter;
        // Reads the boolean stored under "en" in the private "prefs" file, defaulting to false.
        // True selects the Hindi list; false, including a key that was never written, selects the
        // English one. For example, on a first launch with no stored value, the English list is
        // shown.
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean hindi_selected = pref.getBoolean("en", false);
        if (hindi_selected){
            adapter = new PlaceAdapter(MuslimPlacesActivity.this, place_models);
        }else {
            adapter = new PlaceAdapter(MuslimPlacesActivity.this, place_models_en);
        }
        rv_place.setAdapter(adapter);

    }
    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener, so clicks on any other view id fall
        // through and do nothing.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Checks run in this order. REMOVE_ADS true hides the slot, and so does being offline. An
     * EEA_USER with ADS_CONSENT_SET goes to AdsProcess. An EEA user without consent is handed to
     * EUGeneralClass.DoConsentProcess with this activity, and no ad is requested on this pass. A
     * non-EEA user goes straight to AdsProcess. For example, an online EEA user with no consent
     * set gets no request here, and the ad layout keeps its current visibility.
     */
    private void AdMobConsent() {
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
     * An ad is requested only when GOOGLE_PLAY_STORE_USER_ONLY is true. Because the flag defaults
     * to false, an unset flag hides the slot instead.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Looks the layout up again on each call because rel_native_ad may not have been assigned yet.
     * GONE leaves the slot with no space in the layout.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // "decide" defaults to "0". The value "0" uses the adx_native unit id with an
        // AdManagerAdRequest; any other value uses ADMOB_native with an AdRequest. The same test
        // is repeated further down, so the unit id and the request type stay paired and must be
        // changed together. A missing unit id falls back to "".
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(MuslimPlacesActivity.this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(MuslimPlacesActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad can arrive after the activity has been destroyed. Destroying it
                        // at once stops a dead screen from holding or binding it.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // The slot is made visible only once an ad has actually arrived, so a
                        // failed load never shows an empty frame.
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        // Inflated without a parent; it is attached to the FrameLayout a few lines
                        // below, after its assets are filled in.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Clearing the frame first keeps a single ad view in it when a new ad
                        // arrives after a later resume.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }
                });

        // Video creatives start muted, and these options are attached to the loader before
        // build().
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        final NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // The listener only overrides the failure case, which just logs. The ad layout is neither
        // shown nor hidden, so it keeps whatever visibility it had.
        final AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();


        Bundle extras = new Bundle();
        // With "npa" set to "1", the AdMob adapter requests non-personalized ads. The bundle is
        // attached to the request in either branch only when SHOW_NON_PERSONALIZE_ADS is true;
        // otherwise a plain request is built.
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            // This is the Ad Manager path, paired with the adx_native unit id chosen above.
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            // This is the AdMob path, paired with the ADMOB_native unit id chosen above.
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Fills the views of the inflated template with the ad's assets and registers them with
     * adView. It is called only from the loaded callback, after the activity was checked as still
     * alive.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Destroys the previous ad, then keeps this one so lifecycle cleanup reaches the most
        // recent ad.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // Set other ad assets.
        adView.findViewById(R.id.ad_app_icon).setEnabled(false);
        // Of the five asset views looked up here, the icon, headline, body and tertiary views are
        // disabled, while the call-to-action button stays enabled.
        adView.findViewById(R.id.ad_headline).setEnabled(false);
        adView.findViewById(R.id.ad_body).setEnabled(false);
        adView.findViewById(R.id.tertiary).setEnabled(false);

        // Each asset view must be registered with adView before setNativeAd is called at the end.
        // The headline, body and call-to-action text is copied in straight from the ad.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // When the ad has no icon, its view is removed from the layout so no blank image is
            // left.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The tertiary slot gets the store name when the ad has a store but no advertiser, the
        // advertiser when one is present, and otherwise the empty string. For example, store "S"
        // with an empty advertiser shows "S", while advertiser "A" shows "A" whatever the store
        // is. The advertiser text set earlier is overwritten by that choice.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adView.findViewById(R.id.tertiary));
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        }
        ((TextView) adView.getAdvertiserView()).setText(adHasOnlyStore(nativeAd) ? nativeAd.getStore() : !TextUtils.isEmpty(nativeAd.getAdvertiser()) ? nativeAd.getAdvertiser() : "");
        // The body view is shown unconditionally, even when the ad's body text is null.
        adView.getBodyView().setVisibility(View.VISIBLE);
        // Called last so that every asset view above is already registered when the ad is attached
        // to the view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true only when the store is non-empty and the advertiser is null or empty;
     * TextUtils.isEmpty counts null as empty.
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
        // or failed, and an ad onPause already released.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases and hides the bound ad whenever the screen leaves the foreground. onResume then
        // runs AdMobConsent again, which may request a fresh one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            // Clearing the field stops onDestroy and the next PopulateAdMobNativeAdView from
            // destroying the same ad again. The slot is hidden only when an ad existed, so a
            // screen with no ad keeps its current visibility.
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume, so the field always points at this instance once it has been
        // shown.
        places_activity = this;

        // The first ad request is made here, not in onCreate. Each return to the foreground
        // repeats the whole consent check and may load a new ad to replace the one onPause
        // released.
        AdMobConsent();
    }

}
